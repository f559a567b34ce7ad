package com.alrolix.mobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

// Takes a URL shared from another app and hands it on to MainActivity.
public class RecipeShareExtensionActivity extends Activity {
  public static String RECIPE_URL;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    RECIPE_URL = intent.getStringExtra(Intent.EXTRA_TEXT);
    startActivity(intent.setClass(this, MainActivity.class));
    finish();
  }
}
