package com.cs.bd.album;

/**
 * View IDs shared across the album layouts. A view lookup with an ID that is not in the inflated
 * layout returns null, so layouts and these constants must change together.
 */
public final class R$id {
  public static final int album_image_recycler = 0x7f08004c;

  public static final int album_tips_permission = 0x7f08004d;

  public static final int album_tips_select_pic = 0x7f08004e;

  public static final int bottom_layout = 0x7f08014f;

  public static final int bottom_selector = 0x7f080150;

  public static final int bottom_selector_recycler = 0x7f080151;

  public static final int camera_view = 0x7f080162;

  public static final int ck_selector = 0x7f080175;

  public static final int display_function_layout = 0x7f0801af;

  public static final int fl_ad_container = 0x7f0801d9;

  public static final int fl_camera_save_mask = 0x7f0801da;

  public static final int fl_container = 0x7f0801db;

  public static final int fl_content = 0x7f0801dc;

  public static final int fl_face_align = 0x7f0801dd;

  public static final int fl_guild = 0x7f0801de;

  public static final int fl_mask_full = 0x7f0801e0;

  public static final int fl_permission = 0x7f0801e1;

  public static final int fl_permission_denied = 0x7f0801e2;

  public static final int fl_permission_denied_forever = 0x7f0801e3;

  public static final int folder_recycler = 0x7f0801e9;

  public static final int folder_recycler_container = 0x7f0801ea;

  public static final int function_layout = 0x7f0801f3;

  public static final int image_content = 0x7f080212;

  public static final int item_camera = 0x7f08021c;

  public static final int iv_album = 0x7f08021e;

  public static final int iv_album_video = 0x7f08021f;

  public static final int iv_cancel = 0x7f080225;

  public static final int iv_capture = 0x7f080226;

  public static final int iv_change = 0x7f080227;

  public static final int iv_close = 0x7f080228;

  public static final int iv_confirm = 0x7f080229;

  public static final int iv_cover = 0x7f08022b;

  public static final int iv_demo_content = 0x7f08022c;

  public static final int iv_display = 0x7f08022e;

  public static final int iv_folder_checker = 0x7f08022f;

  public static final int iv_icon = 0x7f080230;

  public static final int iv_icon2 = 0x7f080231;

  public static final int iv_icon3 = 0x7f080232;

  public static final int iv_icon4 = 0x7f080233;

  public static final int iv_image = 0x7f080234;

  public static final int iv_image2 = 0x7f080235;

  public static final int iv_image3 = 0x7f080236;

  public static final int iv_image4 = 0x7f080237;

  public static final int iv_preview = 0x7f08023a;

  public static final int iv_recent_content = 0x7f08023c;

  public static final int iv_selected_img = 0x7f08023f;

  public static final int iv_selector = 0x7f080240;

  public static final int lav_scroll = 0x7f0804a0;

  public static final int ll_album_recent = 0x7f0804b0;

  public static final int ll_top_demo = 0x7f0804b7;

  public static final int loading_view_stub = 0x7f0804be;

  public static final int lv_demo_list = 0x7f0804c2;

  public static final int nav_back = 0x7f080501;

  public static final int nav_close_img = 0x7f080502;

  public static final int relativeLayout = 0x7f08053e;

  public static final int rl_confirm = 0x7f08054a;

  public static final int rv_album_recent = 0x7f08054f;

  public static final int selector_layout = 0x7f080577;

  public static final int textView2 = 0x7f0805b9;

  public static final int top_layout = 0x7f0805d4;

  public static final int tv_cancel = 0x7f0805f9;

  public static final int tv_confirm = 0x7f0805fa;

  public static final int tv_content = 0x7f0805fb;

  public static final int tv_folder_name = 0x7f0805fe;

  public static final int tv_ok = 0x7f080601;

  public static final int tv_permission_navigate = 0x7f080604;

  public static final int tv_permission_request = 0x7f080605;

  public static final int tv_selected_num = 0x7f08060b;

  public static final int tv_tip = 0x7f0809f5;

  public static final int tv_title = 0x7f0809f6;

  public static final int vb_guide = 0x7f0809ff;

  public static final int view2 = 0x7f080a05;
}
