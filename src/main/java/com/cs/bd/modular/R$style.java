package com.cs.bd.modular;

/**
 * Style resource IDs for this package. The type byte here is 0x11, so these never collide with the
 * 0x10 string IDs.
 */
public final class R$style {
  /**
   * 2131820660 is 0x7F110074, which is entry 0x74 of the style type.
   */
  public static final int Base_Theme_Modular = 2131820660;

  /**
   * 2131821182 is 0x7F11027E, which is entry 0x27E of the same style type.
   */
  public static final int Theme_Modular = 2131821182;
}
