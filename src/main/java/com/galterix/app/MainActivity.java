package com.galterix.app;

import android.graphics.Color;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import com.getcapacitor.BridgeActivity;

/**
 * Main activity.
 *
 * Uses Capacitor's BridgeActivity.
 *
 * Edge-to-edge is enabled so the content can extend behind the status bar
 * and navigation bar.
 */
public class MainActivity extends BridgeActivity {
  /**
   * SystemBarStyle.dark keeps light bar icons whatever the system theme.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Enable edge-to-edge before super.onCreate()
    EdgeToEdge.enable(
      this,
      SystemBarStyle.dark(Color.TRANSPARENT),       // status bar
      SystemBarStyle.dark(Color.parseColor("#07080B")) // nav bar
    );
    // The bridge builds its views here, so they must come after the window's edge-to-edge setup.
    super.onCreate(savedInstanceState);
  }
}
