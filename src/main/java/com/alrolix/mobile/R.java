package com.alrolix.mobile;

public final class R {
  private R() {}

  public static final class bool {
    private bool() {}

    public static int portrait_only = 2130968579;
  }

  public static final class color {
    private color() {}

    public static int ic_launcher_background = 2131034214;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_launcher_background = 2131165331;

    public static int ic_launcher_foreground = 2131165332;

    public static int launch_splash = 2131165342;

    public static int logo_for_android_12 = 2131165343;

    public static int splash = 2131165415;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main = 2131427356;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131558400;

    public static int ic_launcher_background = 2131558401;

    public static int ic_launcher_foreground = 2131558402;

    public static int ic_launcher_round = 2131558403;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131689500;

    public static int custom_url_scheme = 2131689520;

    public static int import_label = 2131689531;

    public static int ionic_app_id = 2131689532;

    public static int ionic_channel_name = 2131689533;

    public static int ionic_max_versions = 2131689534;

    public static int ionic_min_background_duration = 2131689535;

    public static int ionic_update_api = 2131689536;

    public static int ionic_update_method = 2131689537;

    public static int package_name = 2131689634;

    public static int title_activity_main = 2131689647;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2131755017;

    public static int AppTheme_NoActionBar = 2131755018;

    public static int AppTheme_NoActionBarLaunch = 2131755019;
  }

  public static final class xml {
    private xml() {}

    public static int config = 2131886080;

    public static int file_paths = 2131886081;
  }
}
