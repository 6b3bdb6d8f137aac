package com.cs.bd.album;

/**
 * Theme and style resource IDs. DialogFullScreen and Dialog_FullScreen are separate entries with
 * different values.
 */
public final class R$style {
  public static final int AppTheme_Launcher = 0x7f11000a;

  public static final int DialogFullScreen = 0x7f110125;

  public static final int Dialog_FullScreen = 0x7f110122;

  public static final int Theme_LoopArt = 0x7f110233;

  public static final int Theme_Scheme_Translucent = 0x7f11027f;

  public static final int Theme_Splash = 0x7f110280;

  public static final int editor_filter_tab = 0x7f11047e;

  public static final int notAnimation = 0x7f110483;
}
