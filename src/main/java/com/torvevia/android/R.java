package com.torvevia.android;

public final class R {
	public static final class anim {
		/** 弹出效果 
		 */
		public static final int dialog_enter_down=0x7f040000;
		public static final int dialog_exit_up=0x7f040001;
		public static final int push_bottom_in=0x7f040002;
		public static final int push_bottom_out=0x7f040003;
		public static final int push_left_in=0x7f040004;
		public static final int push_left_out=0x7f040005;
		public static final int push_right_in=0x7f040006;
		public static final int push_right_out=0x7f040007;
		public static final int push_up_in=0x7f040008;
		public static final int push_up_out=0x7f040009;
		public static final int refresh_arrow_down=0x7f04000a;
		public static final int refresh_arrow_up=0x7f04000b;
		public static final int slide_in_from_bottom=0x7f04000c;
		public static final int slide_in_from_top=0x7f04000d;
		public static final int slide_out_to_bottom=0x7f04000e;
		public static final int slide_out_to_top=0x7f04000f;
	}
	public static final class attr {
		/** 自定义属性 
		 */
		public static final int Accordingnumber=0x7f010000;
		public static final int absListViewStyle=0x7f010012;
		public static final int accessibilityFocusable=0x7f010054;
		public static final int addStatesFromChildren=0x7f01005c;
		public static final int alpha=0x7f010044;
		public static final int alwaysDrawnWithCache=0x7f01005b;
		public static final int animateLayoutChanges=0x7f010055;
		public static final int animationCache=0x7f010059;
		public static final int border_color=0x7f010083;
		public static final int border_width=0x7f010082;
		public static final int cacheColorHint=0x7f010065;
		public static final int choiceMode=0x7f010068;
		public static final int clickable=0x7f010036;
		public static final int clipChildren=0x7f010056;
		public static final int clipToPadding=0x7f010057;
		public static final int columnNumber=0x7f01000e;
		public static final int columnPaddingLeft=0x7f010010;
		public static final int columnPaddingRight=0x7f010011;
		public static final int contentDescription=0x7f010041;
		public static final int descendantFocusability=0x7f01005d;
		public static final int dividerHeight=0x7f01006a;
		public static final int dividerWidth=0x7f010084;
		public static final int drawSelectorOnTop=0x7f010060;
		public static final int drawingCacheQuality=0x7f01003a;
		public static final int duplicateParentState=0x7f01003c;
		public static final int fadeScrollbars=0x7f010024;
		public static final int fadingEdge=0x7f01002e;
		public static final int fadingEdgeLength=0x7f010030;
		public static final int fastScrollAlwaysVisible=0x7f010069;
		public static final int fastScrollEnabled=0x7f010066;
		public static final int filterTouchesWhenObscured=0x7f010039;
		public static final int fitsSystemWindows=0x7f010020;
		public static final int focusable=0x7f01001d;
		public static final int focusableInTouchMode=0x7f01001e;
		public static final int footerDividersEnabled=0x7f01006c;
		public static final int hapticFeedbackEnabled=0x7f010040;
		public static final int headerDividersEnabled=0x7f01006b;
		public static final int id=0x7f010014;
		public static final int image_headimage=0x7f01000d;
		public static final int image_noDataGravity=0x7f01000b;
		public static final int image_noDataImage=0x7f01000a;
		public static final int image_noLinkGravity=0x7f01000c;
		public static final int image_noLinkImage=0x7f010009;
		public static final int image_pageDemandingEnable=0x7f010008;
		public static final int image_refreshable=0x7f010007;
		public static final int importantForAccessibility=0x7f010053;
		public static final int isScrollContainer=0x7f010023;
		public static final int keepScreenOn=0x7f01003b;
		public static final int landscapeColumnNumber=0x7f01000f;
		public static final int layerType=0x7f01004f;
		public static final int layoutAnimation=0x7f010058;
		public static final int layoutDirection=0x7f010050;
		public static final int listSelector=0x7f01005f;
		public static final int listViewStyle=0x7f010013;
		public static final int longClickable=0x7f010037;
		public static final int minHeight=0x7f01003d;
		public static final int minWidth=0x7f01003e;
		public static final int nextFocusDown=0x7f010034;
		public static final int nextFocusForward=0x7f010035;
		public static final int nextFocusLeft=0x7f010031;
		public static final int nextFocusRight=0x7f010032;
		public static final int nextFocusUp=0x7f010033;
		public static final int noDataGravity=0x7f010005;
		public static final int noDataImage=0x7f010004;
		public static final int noLinkGravity=0x7f010006;
		public static final int noLinkImage=0x7f010003;
		public static final int onClick=0x7f010042;
		public static final int overScrollFooter=0x7f01006e;
		public static final int overScrollHeader=0x7f01006d;
		public static final int overScrollMode=0x7f010043;
		public static final int padding=0x7f010018;
		public static final int paddingBottom=0x7f01001c;
		public static final int paddingLeft=0x7f010019;
		public static final int paddingRight=0x7f01001b;
		public static final int paddingTop=0x7f01001a;
		public static final int pageDemandingEnable=0x7f010002;
		public static final int persistentDrawingCache=0x7f01005a;
		public static final int ptrAdapterViewBackground=0x7f01007f;
		public static final int ptrAnimationStyle=0x7f01007b;
		public static final int ptrDrawable=0x7f010075;
		public static final int ptrDrawableBottom=0x7f010081;
		public static final int ptrDrawableEnd=0x7f010077;
		public static final int ptrDrawableStart=0x7f010076;
		public static final int ptrDrawableTop=0x7f010080;
		public static final int ptrHeaderBackground=0x7f010070;
		public static final int ptrHeaderSubTextColor=0x7f010072;
		public static final int ptrHeaderTextAppearance=0x7f010079;
		public static final int ptrHeaderTextColor=0x7f010071;
		public static final int ptrListViewExtrasEnabled=0x7f01007d;
		public static final int ptrMode=0x7f010073;
		public static final int ptrOverScroll=0x7f010078;
		public static final int ptrRefreshableViewBackground=0x7f01006f;
		public static final int ptrRotateDrawableWhilePulling=0x7f01007e;
		public static final int ptrScrollingWhileRefreshingEnabled=0x7f01007c;
		public static final int ptrShowIndicator=0x7f010074;
		public static final int ptrSubHeaderTextAppearance=0x7f01007a;
		public static final int refreshable=0x7f010001;
		public static final int requiresFadingEdge=0x7f01002f;
		public static final int rotation=0x7f010049;
		public static final int rotationX=0x7f01004a;
		public static final int rotationY=0x7f01004b;
		public static final int saveEnabled=0x7f010038;
		public static final int scaleX=0x7f01004c;
		public static final int scaleY=0x7f01004d;
		public static final int scrollX=0x7f010016;
		public static final int scrollY=0x7f010017;
		public static final int scrollbarAlwaysDrawHorizontalTrack=0x7f01002c;
		public static final int scrollbarAlwaysDrawVerticalTrack=0x7f01002d;
		public static final int scrollbarDefaultDelayBeforeFade=0x7f010026;
		public static final int scrollbarFadeDuration=0x7f010025;
		public static final int scrollbarSize=0x7f010027;
		public static final int scrollbarStyle=0x7f010022;
		public static final int scrollbarThumbHorizontal=0x7f010028;
		public static final int scrollbarThumbVertical=0x7f010029;
		public static final int scrollbarTrackHorizontal=0x7f01002a;
		public static final int scrollbarTrackVertical=0x7f01002b;
		public static final int scrollbars=0x7f010021;
		public static final int scrollingCache=0x7f010062;
		public static final int smoothScrollbar=0x7f010067;
		public static final int soundEffectsEnabled=0x7f01003f;
		public static final int splitMotionEvents=0x7f01005e;
		public static final int stackFromBottom=0x7f010061;
		public static final int tag=0x7f010015;
		public static final int textAlignment=0x7f010052;
		public static final int textDirection=0x7f010051;
		public static final int textFilterEnabled=0x7f010063;
		public static final int transcriptMode=0x7f010064;
		public static final int transformPivotX=0x7f010047;
		public static final int transformPivotY=0x7f010048;
		public static final int translationX=0x7f010045;
		public static final int translationY=0x7f010046;
		public static final int verticalScrollbarPosition=0x7f01004e;
		public static final int visibility=0x7f01001f;
	}
	public static final class color {
		/** 颜色值
		 */
		public static final int advertising_bg_color=0x7f080043;
		public static final int aution_text_color=0x7f08002a;
		public static final int background_color=0x7f08000b;
		public static final int background_color2=0x7f08000c;
		public static final int background_grey=0x7f080011;
		public static final int baise_b=0x7f080006;
		public static final int bg_color=0x7f080045;
		public static final int black=0x7f080001;
		public static final int blue=0x7f08001c;
		public static final int btn_selected_color=0x7f080021;
		public static final int caring_font=0x7f080022;
		public static final int caringdetails_font=0x7f08002d;
		public static final int caringdetails_textcolor=0x7f08002e;
		public static final int contents_text=0x7f080046;
		public static final int danheise=0x7f080004;
		public static final int danhuise_b=0x7f080005;
		public static final int deal_textcolor=0x7f080035;
		public static final int delete_textcolor=0x7f080034;
		public static final int delete_textcolor1=0x7f080037;
		public static final int dialog_btn_text_selector=0x7f080060;
		public static final int dialog_exit_btn_text_selector=0x7f080061;
		public static final int dialog_payment_text_color=0x7f080042;
		public static final int encode_view=0x7f080047;
		public static final int evnet_text_color=0x7f080041;
		public static final int exitdialog_backgroundcolor=0x7f080031;
		public static final int exitdialog_canclecolor=0x7f080032;
		public static final int exitdialog_textcolor=0x7f080030;
		public static final int font_value=0x7f08001e;
		public static final int forgetpwd_text_color=0x7f080025;
		public static final int forgetpwd_text_color1=0x7f080026;
		public static final int forgetpwd_text_color2=0x7f080027;
		public static final int forgetpwd_text_color_fransparency=0x7f080039;
		public static final int fuctions_textcolor=0x7f080012;
		public static final int gold=0x7f080002;
		public static final int goodsdetails_font=0x7f08002c;
		public static final int grgray=0x7f08005e;
		public static final int header=0x7f08005d;
		public static final int help_button_view=0x7f080048;
		public static final int help_view=0x7f080049;
		public static final int hotactivity_textdescription_color=0x7f080013;
		public static final int login_black=0x7f080019;
		public static final int login_hint=0x7f08001a;
		public static final int login_thirdparty=0x7f08001b;
		public static final int maintab_line=0x7f080010;
		public static final int maintab_text_color=0x7f080062;
		/**
		 * tab颜色值
		 */
		public static final int maintab_text_normal=0x7f08000e;
		public static final int maintab_text_selected_color=0x7f08000f;
		public static final int maintab_text_selected_color_fransparency=0x7f080038;
		public static final int mine_category=0x7f080017;
		public static final int mine_grey=0x7f080018;
		public static final int mine_name=0x7f080015;
		public static final int mine_riches=0x7f080016;
		public static final int order_text_color=0x7f08003a;
		public static final int order_text_color1=0x7f08003b;
		public static final int order_text_color2=0x7f08003c;
		public static final int order_text_color3=0x7f08003d;
		public static final int orderdatail_bg_color=0x7f08003f;
		public static final int orderdatail_text_color=0x7f08003e;
		public static final int payment_textcolor=0x7f080036;
		public static final int possible_result_points=0x7f08004a;
		public static final int pull_refresh_textview=0x7f080003;
		public static final int red=0x7f080044;
		public static final int refund_bg_color=0x7f080040;
		public static final int restaurant_name=0x7f08005f;
		public static final int result_image_border=0x7f08004b;
		public static final int result_minor_text=0x7f08004c;
		public static final int result_points=0x7f08004d;
		public static final int result_text=0x7f08004e;
		public static final int result_view=0x7f08004f;
		public static final int rob_activitiesfont=0x7f080024;
		public static final int rob_font=0x7f080023;
		public static final int sbc_header_text=0x7f080050;
		public static final int sbc_header_view=0x7f080051;
		public static final int sbc_layout_view=0x7f080053;
		public static final int sbc_list_item=0x7f080052;
		public static final int sbc_page_number_text=0x7f080054;
		public static final int sbc_snippet_text=0x7f080055;
		public static final int seting_textcolor=0x7f08002f;
		public static final int settingfont_n=0x7f080009;
		public static final int settingfont_p=0x7f08000a;
		public static final int share_text=0x7f080056;
		public static final int share_view=0x7f080057;
		public static final int shop_text_color=0x7f08002b;
		public static final int status_text=0x7f080059;
		public static final int status_view=0x7f080058;
		public static final int system_msg_textcolor=0x7f080033;
		public static final int tab_background_color=0x7f08000d;
		public static final int tabbackground_n=0x7f080008;
		public static final int tabbackground_p=0x7f080007;
		public static final int talentshowitem_font=0x7f080020;
		public static final int talentshowitem_fontbackground=0x7f08001f;
		public static final int text_color=0x7f08001d;
		public static final int transparent=0x7f080000;
		public static final int txt_choice_selector=0x7f080063;
		public static final int updatepwd_text_color=0x7f080028;
		public static final int updatepwd_text_color1=0x7f080029;
		public static final int viewfinder_frame=0x7f08005a;
		public static final int viewfinder_laser=0x7f08005b;
		public static final int viewfinder_mask=0x7f08005c;
		public static final int white=0x7f080014;
	}
	public static final class dimen {
		/** dimens are complex description of resources 
		 */
		public static final int activity_horizontal_margin=0x7f060000;
		public static final int activity_marginleft=0x7f060012;
		public static final int activity_vertical_margin=0x7f060001;
		public static final int fuctions_height=0x7f06000a;
		public static final int fuctions_textsize=0x7f06000f;
		public static final int header_footer_left_right_padding=0x7f060005;
		public static final int header_footer_top_bottom_padding=0x7f060006;
		public static final int hotactivity_contenttextsize=0x7f060011;
		public static final int hotactivity_titletextsize=0x7f060010;
		public static final int indicator_corner_radius=0x7f060003;
		public static final int indicator_internal_padding=0x7f060004;
		public static final int indicator_right_padding=0x7f060002;
		public static final int listdivider=0x7f060013;
		public static final int more_height=0x7f060009;
		public static final int more_textsize=0x7f06000e;
		public static final int slideshowview_height=0x7f060007;
		public static final int tab_layout_marginTop=0x7f06000c;
		public static final int tab_padding=0x7f06000b;
		public static final int top_height=0x7f060008;
		public static final int top_textsize=0x7f06000d;
	}
	public static final class drawable {
		public static final int a=0x7f020000;
		public static final int alert_dialog_bg=0x7f020001;
		public static final int arrow=0x7f020002;
		public static final int auction=0x7f020003;
		public static final int auction_view=0x7f020004;
		public static final int auth_follow_cb_chd=0x7f020005;
		public static final int auth_follow_cb_unc=0x7f020006;
		public static final int auth_title_back=0x7f020007;
		public static final int authenticationsuccessful=0x7f020008;
		public static final int b=0x7f020009;
		public static final int back_normal=0x7f02000a;
		public static final int back_selected=0x7f02000b;
		public static final int background=0x7f02000c;
		public static final int backgrounds=0x7f02000d;
		public static final int backsel=0x7f02000e;
		public static final int backsel_n=0x7f02000f;
		public static final int backsel_p=0x7f020010;
		public static final int backtohome=0x7f020011;
		public static final int bad_appraise=0x7f020012;
		public static final int baise_b_yj=0x7f020013;
		public static final int bg_common_toast=0x7f020014;
		public static final int bg_popwindow=0x7f020015;
		public static final int blue_point=0x7f020016;
		public static final int btn_back_nor=0x7f020017;
		public static final int btn_big_normal_disable=0x7f020018;
		public static final int btn_big_normal_normal=0x7f020019;
		public static final int btn_big_normal_press=0x7f02001a;
		public static final int btn_default=0x7f02001b;
		public static final int btn_seletor=0x7f02001c;
		public static final int btn_shape=0x7f02001d;
		public static final int c=0x7f02001e;
		public static final int cake=0x7f02001f;
		public static final int caring_detail=0x7f020020;
		public static final int certificates_background=0x7f020021;
		public static final int certificates_background1=0x7f020022;
		public static final int checkbox_normal=0x7f020023;
		public static final int checkbox_selected=0x7f020024;
		public static final int classic_platform_corners_bg=0x7f020025;
		public static final int clean=0x7f020026;
		public static final int collect_normal=0x7f020027;
		public static final int collect_selected=0x7f020028;
		public static final int d=0x7f020029;
		public static final int daifukuan_selector=0x7f02002a;
		public static final int dangao=0x7f02002b;
		public static final int dangao1=0x7f02002c;
		public static final int deal_btn_seletor=0x7f02002d;
		public static final int default_ptr_flip=0x7f02002e;
		public static final int default_ptr_rotate=0x7f02002f;
		public static final int delete=0x7f020030;
		public static final int delivery_selector=0x7f020031;
		public static final int design_red_point=0x7f020032;
		public static final int dialog_exit_shape=0x7f020033;
		public static final int dianshi=0x7f020034;
		public static final int dot_focused=0x7f020035;
		public static final int dot_normal=0x7f020036;
		public static final int dra_baise_huise_yj=0x7f020037;
		public static final int draw_temp=0x7f0201af;
		public static final int ds=0x7f020038;
		public static final int duanxin=0x7f020039;
		public static final int e=0x7f02003a;
		public static final int edittext_back=0x7f02003b;
		public static final int empty_photo=0x7f02003c;
		public static final int erweima=0x7f02003d;
		public static final int evnet_btn_shape=0x7f02003e;
		public static final int evnet_btn_shape1=0x7f02003f;
		public static final int forgetpwd_edittext_shape=0x7f020040;
		public static final int fort_selector=0x7f020041;
		public static final int fort_selector_n=0x7f020042;
		public static final int fort_selector_p=0x7f020043;
		public static final int general_appraise=0x7f020044;
		public static final int getcode=0x7f020045;
		public static final int getcode_normal=0x7f020046;
		public static final int getcode_selected=0x7f020047;
		public static final int giftbox=0x7f020048;
		public static final int giftsborder=0x7f020049;
		public static final int gongyu=0x7f02004a;
		public static final int good_appraise=0x7f02004b;
		public static final int goods_appraise_seletor=0x7f02004c;
		public static final int goods_share=0x7f02004d;
		public static final int head=0x7f02004e;
		public static final int head_background=0x7f02004f;
		public static final int hot_activity=0x7f020050;
		public static final int ic_launcher=0x7f020051;
		public static final int ic_pulltorefresh_arrow=0x7f020052;
		public static final int icon_back=0x7f020053;
		public static final int icon_caring_normal=0x7f020054;
		public static final int icon_caring_selected=0x7f020055;
		public static final int icon_homepage_normal=0x7f020056;
		public static final int icon_homepage_selected=0x7f020057;
		public static final int icon_ins=0x7f020058;
		public static final int icon_mall_normal=0x7f020059;
		public static final int icon_mall_selected=0x7f02005a;
		public static final int icon_mine_normal=0x7f02005b;
		public static final int icon_mine_selected=0x7f02005c;
		public static final int icon_scanqrcode_normal=0x7f02005d;
		public static final int icon_scanqrcode_selected=0x7f02005e;
		public static final int icon_tab_caring=0x7f02005f;
		public static final int icon_tab_homepage=0x7f020060;
		public static final int icon_tab_mall=0x7f020061;
		public static final int icon_tab_mine=0x7f020062;
		public static final int icon_tab_scanqrcode=0x7f020063;
		public static final int iconfont_about=0x7f020064;
		public static final int iconfont_accountsafety=0x7f020065;
		public static final int iconfont_bad_appraise_nor=0x7f020066;
		public static final int iconfont_bad_appraise_sel=0x7f020067;
		public static final int iconfont_call=0x7f020068;
		public static final int iconfont_camera=0x7f020069;
		public static final int iconfont_daifukuan=0x7f02006a;
		public static final int iconfont_daifukuan_sel=0x7f02006b;
		public static final int iconfont_deadline=0x7f02006c;
		public static final int iconfont_delete=0x7f02006d;
		public static final int iconfont_delivery=0x7f02006e;
		public static final int iconfont_delivery_sel=0x7f02006f;
		public static final int iconfont_dingdan=0x7f020070;
		public static final int iconfont_exit=0x7f020071;
		public static final int iconfont_fankui=0x7f020072;
		public static final int iconfont_focus=0x7f020073;
		public static final int iconfont_focus_nor=0x7f020074;
		public static final int iconfont_general=0x7f020075;
		public static final int iconfont_general_appraise_nor=0x7f020076;
		public static final int iconfont_general_appraise_sel=0x7f020077;
		public static final int iconfont_good_appraise_nor=0x7f020078;
		public static final int iconfont_good_appraise_sel=0x7f020079;
		public static final int iconfont_msg=0x7f02007a;
		public static final int iconfont_receive=0x7f02007b;
		public static final int iconfont_reject=0x7f02007c;
		public static final int iconfont_rob=0x7f02007d;
		public static final int iconfont_rob1=0x7f02007e;
		public static final int iconfont_share=0x7f02007f;
		public static final int iconfont_shoucang_n=0x7f020080;
		public static final int iconfont_shoucang_p=0x7f020081;
		public static final int iconfont_star=0x7f020082;
		public static final int iconfont_tuikuan=0x7f020083;
		public static final int iconfont_tuikuan_sel=0x7f020084;
		public static final int iconfont_wenhao=0x7f020085;
		public static final int iconfont_write=0x7f020086;
		public static final int iconfont_xiangce=0x7f020087;
		public static final int iconfont_yaoyiyao=0x7f020088;
		public static final int iconfont_yifukuan=0x7f020089;
		public static final int iconfont_yifukuan_sel=0x7f02008a;
		public static final int iconfont_youhui=0x7f02008b;
		public static final int iconfont_youxi=0x7f02008c;
		public static final int img_cancel=0x7f02008d;
		public static final int immediate=0x7f02008e;
		public static final int indicator_arrow=0x7f02008f;
		public static final int indicator_bg_bottom=0x7f020090;
		public static final int indicator_bg_top=0x7f020091;
		public static final int ins=0x7f020092;
		public static final int ip5=0x7f020093;
		public static final int landingpage=0x7f020094;
		public static final int light_blue_point=0x7f020095;
		public static final int list_backgroud_normal=0x7f0201b0;
		public static final int loadimage=0x7f020096;
		public static final int loading=0x7f020097;
		public static final int loading_01=0x7f020098;
		public static final int loading_02=0x7f020099;
		public static final int loading_03=0x7f02009a;
		public static final int loading_04=0x7f02009b;
		public static final int loading_05=0x7f02009c;
		public static final int loading_06=0x7f02009d;
		public static final int loading_07=0x7f02009e;
		public static final int loading_08=0x7f02009f;
		public static final int loading_09=0x7f0200a0;
		public static final int loading_10=0x7f0200a1;
		public static final int loading_11=0x7f0200a2;
		public static final int loading_12=0x7f0200a3;
		public static final int loading_13=0x7f0200a4;
		public static final int loading_14=0x7f0200a5;
		public static final int loading_15=0x7f0200a6;
		public static final int loading_16=0x7f0200a7;
		public static final int loading_17=0x7f0200a8;
		public static final int loading_18=0x7f0200a9;
		public static final int loading_19=0x7f0200aa;
		public static final int loading_20=0x7f0200ab;
		public static final int loading_21=0x7f0200ac;
		public static final int loading_22=0x7f0200ad;
		public static final int loading_23=0x7f0200ae;
		public static final int loading_24=0x7f0200af;
		public static final int loading_25=0x7f0200b0;
		public static final int loading_26=0x7f0200b1;
		public static final int loading_27=0x7f0200b2;
		public static final int loading_28=0x7f0200b3;
		public static final int loading_29=0x7f0200b4;
		public static final int loading_30=0x7f0200b5;
		public static final int loading_31=0x7f0200b6;
		public static final int loading_32=0x7f0200b7;
		public static final int loading_33=0x7f0200b8;
		public static final int loading_34=0x7f0200b9;
		public static final int location=0x7f0200ba;
		public static final int login=0x7f0200bb;
		public static final int login_edittext_shape=0x7f0200bc;
		public static final int login_normal=0x7f0200bd;
		public static final int login_qq=0x7f0200be;
		public static final int login_selected=0x7f0200bf;
		public static final int login_userphone=0x7f0200c0;
		public static final int login_userpwd=0x7f0200c1;
		public static final int login_weixin=0x7f0200c2;
		public static final int logo=0x7f0200c3;
		public static final int logo_bluetooth=0x7f0200c4;
		public static final int logo_caifutong=0x7f0200c5;
		public static final int logo_douban=0x7f0200c6;
		public static final int logo_dropbox=0x7f0200c7;
		public static final int logo_email=0x7f0200c8;
		public static final int logo_evernote=0x7f0200c9;
		public static final int logo_facebook=0x7f0200ca;
		public static final int logo_facebookmessenger=0x7f0200cb;
		public static final int logo_flickr=0x7f0200cc;
		public static final int logo_foursquare=0x7f0200cd;
		public static final int logo_googleplus=0x7f0200ce;
		public static final int logo_instagram=0x7f0200cf;
		public static final int logo_instapaper=0x7f0200d0;
		public static final int logo_kaixin=0x7f0200d1;
		public static final int logo_kakaostory=0x7f0200d2;
		public static final int logo_kakaotalk=0x7f0200d3;
		public static final int logo_laiwang=0x7f0200d4;
		public static final int logo_laiwangmoments=0x7f0200d5;
		public static final int logo_line=0x7f0200d6;
		public static final int logo_linkedin=0x7f0200d7;
		public static final int logo_mingdao=0x7f0200d8;
		public static final int logo_pinterest=0x7f0200d9;
		public static final int logo_pocket=0x7f0200da;
		public static final int logo_qq=0x7f0200db;
		public static final int logo_qzone=0x7f0200dc;
		public static final int logo_renren=0x7f0200dd;
		public static final int logo_shortmessage=0x7f0200de;
		public static final int logo_sinaweibo=0x7f0200df;
		public static final int logo_sohusuishenkan=0x7f0200e0;
		public static final int logo_tencentweibo=0x7f0200e1;
		public static final int logo_tumblr=0x7f0200e2;
		public static final int logo_twitter=0x7f0200e3;
		public static final int logo_vkontakte=0x7f0200e4;
		public static final int logo_wechat=0x7f0200e5;
		public static final int logo_wechatfavorite=0x7f0200e6;
		public static final int logo_wechatmoments=0x7f0200e7;
		public static final int logo_weixin=0x7f0200e8;
		public static final int logo_whatsapp=0x7f0200e9;
		public static final int logo_yixin=0x7f0200ea;
		public static final int logo_yixinmoments=0x7f0200eb;
		public static final int logo_youdao=0x7f0200ec;
		public static final int logo_zhifubao=0x7f0200ed;
		public static final int mine_bg=0x7f0200ee;
		public static final int mine_event_unused=0x7f0200ef;
		public static final int mine_events_failure=0x7f0200f0;
		public static final int mine_msg=0x7f0200f1;
		public static final int mine_seting=0x7f0200f2;
		public static final int next_normal=0x7f0200f3;
		public static final int next_selected=0x7f0200f4;
		public static final int nextstop=0x7f0200f5;
		public static final int order_btn_seletor=0x7f0200f6;
		public static final int order_cancle_btn_seletor=0x7f0200f7;
		public static final int order_determine_add_nor=0x7f0200f8;
		public static final int order_determine_add_sel=0x7f0200f9;
		public static final int order_determine_add_seletor=0x7f0200fa;
		public static final int order_determine_reduce_nor=0x7f0200fb;
		public static final int order_determine_reduce_sel=0x7f0200fc;
		public static final int order_determine_reduce_seletor=0x7f0200fd;
		public static final int order_determine_right=0x7f0200fe;
		public static final int order_determine_seletor=0x7f0200ff;
		public static final int orderdetail_btn_seletor=0x7f020100;
		public static final int orderdetail_cancle_btn_seletor=0x7f020101;
		public static final int payment_failure=0x7f020102;
		public static final int payment_prompt=0x7f020103;
		public static final int payment_success=0x7f020104;
		public static final int pengyouquan=0x7f020105;
		public static final int phone_authentication_success=0x7f020106;
		public static final int pic=0x7f020107;
		public static final int pin=0x7f020108;
		public static final int position=0x7f020109;
		public static final int prize_coupons=0x7f02010a;
		public static final int prize_null=0x7f02010b;
		public static final int progress_dialog=0x7f02010c;
		public static final int progressbar_bg=0x7f02010d;
		public static final int push=0x7f02010e;
		public static final int q5=0x7f02010f;
		public static final int qianhuise_b_yj=0x7f020110;
		public static final int qqkongjian=0x7f020111;
		public static final int qr_scan_line=0x7f020112;
		public static final int radiobutton_normal=0x7f020113;
		public static final int radiobutton_selected=0x7f020114;
		public static final int redenvelope=0x7f020115;
		public static final int redpacket=0x7f020116;
		public static final int redpacket2=0x7f020117;
		public static final int refuod_btn_seletor=0x7f020118;
		public static final int register_defeat=0x7f020119;
		public static final int register_success=0x7f02011a;
		public static final int returnhome=0x7f02011b;
		public static final int ridou_selected=0x7f02011c;
		public static final int ridou_selected_n=0x7f02011d;
		public static final int ridou_selected_p=0x7f02011e;
		public static final int rob_drawablelist=0x7f02011f;
		public static final int s=0x7f020120;
		public static final int s6=0x7f020121;
		public static final int security_login_logo_a=0x7f020122;
		public static final int selector_base_item_bg=0x7f020123;
		public static final int seller_address=0x7f020124;
		public static final int seller_phone=0x7f020125;
		public static final int seller_pic=0x7f020126;
		public static final int shake=0x7f020127;
		public static final int shape_toast_bg=0x7f020128;
		public static final int share_btn_seletor=0x7f020129;
		public static final int shopgoods_shape=0x7f02012a;
		public static final int show_no=0x7f02012b;
		public static final int skyblue_actionbar_back_btn=0x7f02012c;
		public static final int skyblue_actionbar_ok_btn=0x7f02012d;
		public static final int skyblue_editpage_bg=0x7f02012e;
		public static final int skyblue_editpage_close=0x7f02012f;
		public static final int skyblue_editpage_divider=0x7f020130;
		public static final int skyblue_editpage_image_bg=0x7f020131;
		public static final int skyblue_editpage_image_remove=0x7f020132;
		public static final int skyblue_logo_baidutieba=0x7f020133;
		public static final int skyblue_logo_baidutieba_checked=0x7f020134;
		public static final int skyblue_logo_bluetooth=0x7f020135;
		public static final int skyblue_logo_bluetooth_checked=0x7f020136;
		public static final int skyblue_logo_douban=0x7f020137;
		public static final int skyblue_logo_douban_checked=0x7f020138;
		public static final int skyblue_logo_dropbox=0x7f020139;
		public static final int skyblue_logo_dropbox_checked=0x7f02013a;
		public static final int skyblue_logo_email=0x7f02013b;
		public static final int skyblue_logo_email_checked=0x7f02013c;
		public static final int skyblue_logo_evernote=0x7f02013d;
		public static final int skyblue_logo_evernote_checked=0x7f02013e;
		public static final int skyblue_logo_facebook=0x7f02013f;
		public static final int skyblue_logo_facebook_checked=0x7f020140;
		public static final int skyblue_logo_facebookmessenger=0x7f020141;
		public static final int skyblue_logo_facebookmessenger_checked=0x7f020142;
		public static final int skyblue_logo_flickr=0x7f020143;
		public static final int skyblue_logo_flickr_checked=0x7f020144;
		public static final int skyblue_logo_foursquare=0x7f020145;
		public static final int skyblue_logo_foursquare_checked=0x7f020146;
		public static final int skyblue_logo_googleplus=0x7f020147;
		public static final int skyblue_logo_googleplus_checked=0x7f020148;
		public static final int skyblue_logo_instagram=0x7f020149;
		public static final int skyblue_logo_instagram_checked=0x7f02014a;
		public static final int skyblue_logo_instapaper=0x7f02014b;
		public static final int skyblue_logo_instapaper_checked=0x7f02014c;
		public static final int skyblue_logo_kaixin=0x7f02014d;
		public static final int skyblue_logo_kaixin_checked=0x7f02014e;
		public static final int skyblue_logo_kakaostory=0x7f02014f;
		public static final int skyblue_logo_kakaostory_checked=0x7f020150;
		public static final int skyblue_logo_kakaotalk=0x7f020151;
		public static final int skyblue_logo_kakaotalk_checked=0x7f020152;
		public static final int skyblue_logo_laiwangmoments=0x7f020153;
		public static final int skyblue_logo_laiwangmoments_checked=0x7f020154;
		public static final int skyblue_logo_line=0x7f020155;
		public static final int skyblue_logo_line_checked=0x7f020156;
		public static final int skyblue_logo_linkedin=0x7f020157;
		public static final int skyblue_logo_linkedin_checked=0x7f020158;
		public static final int skyblue_logo_mingdao=0x7f020159;
		public static final int skyblue_logo_mingdao_checked=0x7f02015a;
		public static final int skyblue_logo_neteasemicroblog=0x7f02015b;
		public static final int skyblue_logo_neteasemicroblog_checked=0x7f02015c;
		public static final int skyblue_logo_pinterest=0x7f02015d;
		public static final int skyblue_logo_pinterest_checked=0x7f02015e;
		public static final int skyblue_logo_pocket=0x7f02015f;
		public static final int skyblue_logo_pocket_checked=0x7f020160;
		public static final int skyblue_logo_qq=0x7f020161;
		public static final int skyblue_logo_qq_checked=0x7f020162;
		public static final int skyblue_logo_qzone=0x7f020163;
		public static final int skyblue_logo_qzone_checked=0x7f020164;
		public static final int skyblue_logo_renren=0x7f020165;
		public static final int skyblue_logo_renren_checked=0x7f020166;
		public static final int skyblue_logo_shortmessage=0x7f020167;
		public static final int skyblue_logo_shortmessage_checked=0x7f020168;
		public static final int skyblue_logo_sinaweibo=0x7f020169;
		public static final int skyblue_logo_sinaweibo_checked=0x7f02016a;
		public static final int skyblue_logo_sohumicroblog=0x7f02016b;
		public static final int skyblue_logo_sohumicroblog_checked=0x7f02016c;
		public static final int skyblue_logo_sohusuishenkan=0x7f02016d;
		public static final int skyblue_logo_sohusuishenkan_checked=0x7f02016e;
		public static final int skyblue_logo_tencentweibo=0x7f02016f;
		public static final int skyblue_logo_tencentweibo_checked=0x7f020170;
		public static final int skyblue_logo_tumblr=0x7f020171;
		public static final int skyblue_logo_tumblr_checked=0x7f020172;
		public static final int skyblue_logo_twitter=0x7f020173;
		public static final int skyblue_logo_twitter_checked=0x7f020174;
		public static final int skyblue_logo_vkontakte=0x7f020175;
		public static final int skyblue_logo_vkontakte_checked=0x7f020176;
		public static final int skyblue_logo_wechat=0x7f020177;
		public static final int skyblue_logo_wechat_checked=0x7f020178;
		public static final int skyblue_logo_wechatfavorite=0x7f020179;
		public static final int skyblue_logo_wechatfavorite_checked=0x7f02017a;
		public static final int skyblue_logo_wechatmoments=0x7f02017b;
		public static final int skyblue_logo_wechatmoments_checked=0x7f02017c;
		public static final int skyblue_logo_whatsapp=0x7f02017d;
		public static final int skyblue_logo_whatsapp_checked=0x7f02017e;
		public static final int skyblue_logo_yixin=0x7f02017f;
		public static final int skyblue_logo_yixin_checked=0x7f020180;
		public static final int skyblue_logo_yixinmoments=0x7f020181;
		public static final int skyblue_logo_yixinmoments_checked=0x7f020182;
		public static final int skyblue_logo_youdao=0x7f020183;
		public static final int skyblue_logo_youdao_checked=0x7f020184;
		public static final int skyblue_platform_checked=0x7f020185;
		public static final int skyblue_platform_checked_disabled=0x7f020186;
		public static final int skyblue_platform_list_item=0x7f020187;
		public static final int skyblue_platform_list_item_selected=0x7f020188;
		public static final int skyblue_platform_list_selector=0x7f020189;
		public static final int snatch=0x7f02018a;
		public static final int ssdk_auth_title_back=0x7f02018b;
		public static final int ssdk_back_arr=0x7f02018c;
		public static final int ssdk_logo=0x7f02018d;
		public static final int ssdk_oks_shake_to_share_back=0x7f02018e;
		public static final int ssdk_oks_yaoyiyao=0x7f02018f;
		public static final int ssdk_title_div=0x7f020190;
		public static final int tab_background=0x7f020191;
		public static final int takingpictures=0x7f020192;
		public static final int talenshow_item_pj=0x7f020193;
		public static final int textview_border=0x7f020194;
		public static final int title_back=0x7f020195;
		public static final int title_shadow=0x7f020196;
		public static final int top_shape=0x7f020197;
		public static final int torch_off=0x7f020198;
		public static final int torch_on=0x7f020199;
		public static final int toright=0x7f02019a;
		public static final int transparent=0x7f0201b1;
		public static final int tuikuan_selector=0x7f02019b;
		public static final int umeng_update_close_bg_normal=0x7f02019c;
		public static final int umeng_update_close_bg_tap=0x7f02019d;
		public static final int userphone_normal=0x7f02019e;
		public static final int userphone_selected=0x7f02019f;
		public static final int userpwd_normal=0x7f0201a0;
		public static final int userpwd_selected=0x7f0201a1;
		public static final int view=0x7f0201a2;
		public static final int wava_drawablelist=0x7f0201a3;
		public static final int wheel_bg=0x7f0201a4;
		public static final int wheel_val=0x7f0201a5;
		public static final int xinlang=0x7f0201a6;
		public static final int yaoyiyao1=0x7f0201a7;
		public static final int yaoyiyao2=0x7f0201a8;
		public static final int yaoyiyao3=0x7f0201a9;
		public static final int yaoyiyao4=0x7f0201aa;
		public static final int yaoyiyao5=0x7f0201ab;
		public static final int yaoyiyao6=0x7f0201ac;
		public static final int yaoyiyao7=0x7f0201ad;
		public static final int yifukuan_selector=0x7f0201ae;
	}
	public static final class id {
		/** ids 
		 */
		public static final int ImageView1=0x7f0a00ae;
		public static final int ImageView2=0x7f0a00af;
		public static final int ImageView3=0x7f0a00b0;
		public static final int LinearLayout0=0x7f0a01a2;
		public static final int LinearLayout1=0x7f0a005c;
		public static final int LinearLayout2=0x7f0a01a5;
		public static final int No=0x7f0a01ec;
		public static final int Relative=0x7f0a0094;
		public static final int Relative1=0x7f0a01f4;
		public static final int Relative2=0x7f0a01f5;
		public static final int about_no=0x7f0a01eb;
		public static final int abtou_us_view=0x7f0a01e9;
		public static final int abtou_us_view1=0x7f0a01ea;
		public static final int action_settings=0x7f0a02e2;
		public static final int actionbarLayout=0x7f0a02be;
		public static final int activities_ListView=0x7f0a006d;
		public static final int ad_item_v=0x7f0a00bd;
		public static final int add=0x7f0a029b;
		public static final int addBuy=0x7f0a0135;
		public static final int addCollect=0x7f0a0134;
		public static final int addRelative=0x7f0a02bd;
		public static final int address=0x7f0a0113;
		public static final int address_tv=0x7f0a019f;
		public static final int addresss=0x7f0a01ca;
		public static final int advertising_content=0x7f0a018f;
		public static final int advertising_title=0x7f0a018e;
		public static final int advertisingiv=0x7f0a018c;
		public static final int advertisingtv=0x7f0a018d;
		public static final int afterDescendants=0x7f0a0027;
		public static final int all=0x7f0a0025;
		public static final int always=0x7f0a000d;
		public static final int alwaysScroll=0x7f0a002b;
		public static final int animation=0x7f0a0023;
		public static final int anyRtl=0x7f0a001a;
		public static final int app_logo=0x7f0a0159;
		public static final int app_logo_province=0x7f0a015a;
		public static final int app_name=0x7f0a015b;
		public static final int app_name_title=0x7f0a0158;
		public static final int app_need_size=0x7f0a015e;
		public static final int app_progress=0x7f0a015f;
		public static final int app_size=0x7f0a015d;
		public static final int app_version=0x7f0a015c;
		public static final int atDescTextView=0x7f0a02ca;
		public static final int atLayout=0x7f0a02c5;
		public static final int atTextView=0x7f0a02c9;
		public static final int auction_Layout=0x7f0a011e;
		public static final int autionIV1=0x7f0a0054;
		public static final int autionIV2=0x7f0a0055;
		public static final int autionIV3=0x7f0a0056;
		public static final int auto=0x7f0a000a;
		public static final int auto_focus=0x7f0a003a;
		public static final int backImageView=0x7f0a02cc;
		public static final int back_ImageView=0x7f0a02ad;
		public static final int back_layout=0x7f0a00df;
		public static final int bad=0x7f0a0212;
		public static final int bad_appraise=0x7f0a011a;
		public static final int balanceRelative=0x7f0a0218;
		public static final int basicmsg_ivs=0x7f0a0200;
		public static final int beforeDescendants=0x7f0a0026;
		public static final int birthdayRelative=0x7f0a0207;
		public static final int blocksDescendants=0x7f0a0028;
		public static final int both=0x7f0a0031;
		public static final int bottmLine=0x7f0a01ae;
		public static final int bottom=0x7f0a01e0;
		public static final int bottomLayout=0x7f0a00a5;
		public static final int bottomLinear=0x7f0a02bc;
		public static final int bottomLinearLayout=0x7f0a0133;
		public static final int bottomline=0x7f0a0289;
		public static final int btnCompRequestEmptyView=0x7f0a02da;
		public static final int btnRelative=0x7f0a01e1;
		public static final int btnRelative1=0x7f0a01bf;
		public static final int btnRelative2=0x7f0a01c1;
		public static final int btnRelative3=0x7f0a01c3;
		public static final int btnRelative4=0x7f0a0249;
		public static final int btnRelative5=0x7f0a024a;
		public static final int btnRelative6=0x7f0a025e;
		public static final int btnRelative7=0x7f0a025f;
		public static final int btnRelativeNet=0x7f0a026a;
		public static final int btnTextView=0x7f0a01e2;
		public static final int btnTextView1=0x7f0a01c0;
		public static final int btnTextView2=0x7f0a01c2;
		public static final int btnTextView3=0x7f0a01c4;
		public static final int btn_cancel=0x7f0a02b1;
		public static final int btn_cancel_scan=0x7f0a00ca;
		public static final int btn_light_control=0x7f0a00c9;
		public static final int btn_negative=0x7f0a00c6;
		public static final int btn_ok=0x7f0a00e4;
		public static final int btn_pick_photo=0x7f0a00dc;
		public static final int btn_positive=0x7f0a00c5;
		public static final int btn_take_photo=0x7f0a00de;
		public static final int cancleRelative=0x7f0a00d6;
		public static final int canclebtnRelative=0x7f0a02a3;
		public static final int caring_datails_caringnum=0x7f0a00d0;
		public static final int caring_datails_content=0x7f0a00d5;
		public static final int caring_datails_iv=0x7f0a00ce;
		public static final int caring_datails_time=0x7f0a00d3;
		public static final int caring_datails_title=0x7f0a00d4;
		public static final int caring_datails_tv1=0x7f0a00cf;
		public static final int caring_datails_tv2=0x7f0a00d1;
		public static final int caring_datails_tv3=0x7f0a00d2;
		public static final int caring_detailiv=0x7f0a00cd;
		public static final int caring_page_list=0x7f0a005b;
		public static final int cashRelative=0x7f0a021e;
		public static final int center=0x7f0a001e;
		public static final int chargeRelative=0x7f0a021d;
		public static final int checkedImageView=0x7f0a02d1;
		public static final int click_down=0x7f0a016b;
		public static final int click_down_img=0x7f0a016c;
		public static final int click_upload=0x7f0a0160;
		public static final int close=0x7f0a0187;
		public static final int closeImageView=0x7f0a02c2;
		public static final int collect_listView=0x7f0a0108;
		public static final int compListEmptyView=0x7f0a02d8;
		public static final int confirmLayout=0x7f0a01fa;
		public static final int confirmRelative=0x7f0a00b7;
		public static final int content=0x7f0a0107;
		public static final int couponsLayout=0x7f0a029d;
		public static final int couponsLinearLayout=0x7f0a014a;
		public static final int couponsName=0x7f0a029e;
		public static final int couponsNum=0x7f0a029f;
		public static final int createTime=0x7f0a028f;
		public static final int createtimeLayout=0x7f0a028e;
		public static final int cursor=0x7f0a007b;
		public static final int daifukuanLayout=0x7f0a0089;
		public static final int datepicker=0x7f0a00e5;
		public static final int decode=0x7f0a003b;
		public static final int decode_failed=0x7f0a003c;
		public static final int decode_succeeded=0x7f0a003d;
		public static final int defaultPosition=0x7f0a0010;
		public static final int default_iv=0x7f0a01cb;
		public static final int deleteLayout=0x7f0a01b0;
		public static final int deleteLayout1=0x7f0a019d;
		public static final int deleteLinearLayout=0x7f0a01cd;
		public static final int delete_iv=0x7f0a019e;
		public static final int deliveryLayout=0x7f0a008b;
		public static final int deliveryTime=0x7f0a0293;
		public static final int deliveryTimeLayout=0x7f0a0292;
		public static final int determineRelative=0x7f0a02a0;
		public static final int determineTextView=0x7f0a02a1;
		public static final int dialog_cancle=0x7f0a00e8;
		public static final int dialog_content=0x7f0a00e7;
		public static final int dialog_generic_btn_button1=0x7f0a00f2;
		public static final int dialog_generic_btn_button2=0x7f0a00f3;
		public static final int dialog_generic_btn_button3=0x7f0a00f4;
		public static final int dialog_generic_htv_message=0x7f0a00f0;
		public static final int dialog_generic_htv_title=0x7f0a00ed;
		public static final int dialog_generic_layout_bottom=0x7f0a00f1;
		public static final int dialog_generic_layout_content=0x7f0a00ef;
		public static final int dialog_generic_layout_root=0x7f0a00ea;
		public static final int dialog_generic_layout_title=0x7f0a00ec;
		public static final int dialog_generic_layout_top=0x7f0a00eb;
		public static final int dialog_generic_view_titleline=0x7f0a00ee;
		public static final int dialog_layout=0x7f0a00d9;
		public static final int dialog_ok=0x7f0a00e9;
		public static final int disabled=0x7f0a0029;
		public static final int divider=0x7f0a02c3;
		public static final int down_click_linearLayout=0x7f0a0166;
		public static final int downlaod_progress_horizontal=0x7f0a0281;
		public static final int download_app_name=0x7f0a027f;
		public static final int download_app_version=0x7f0a0280;
		public static final int download_layout=0x7f0a027b;
		public static final int ed_nickname=0x7f0a00b5;
		public static final int emptyViewNoData=0x7f0a02dc;
		public static final int emptyViewNoLink=0x7f0a02dd;
		public static final int encode_failed=0x7f0a003e;
		public static final int encode_succeeded=0x7f0a003f;
		public static final int et_phone=0x7f0a0215;
		public static final int et_pwd=0x7f0a02a2;
		public static final int et_pwd1=0x7f0a01f6;
		public static final int et_pwd2=0x7f0a01f7;
		public static final int et_pwd4=0x7f0a01f8;
		public static final int et_pwdname=0x7f0a021f;
		public static final int et_pwdnum=0x7f0a00d7;
		public static final int et_text1=0x7f0a0214;
		public static final int et_userphone=0x7f0a006f;
		public static final int et_userphone_iv=0x7f0a006e;
		public static final int et_userpwd=0x7f0a0071;
		public static final int et_userpwd_iv=0x7f0a0070;
		public static final int eventLinear=0x7f0a01a1;
		public static final int eventLinearLayout=0x7f0a020e;
		public static final int event_listView=0x7f0a010a;
		public static final int event_msg=0x7f0a01a4;
		public static final int event_nullLayout=0x7f0a0109;
		public static final int event_tv=0x7f0a01a9;
		public static final int eventsLayout=0x7f0a004c;
		public static final int eventsNum=0x7f0a0085;
		public static final int express=0x7f0a029c;
		public static final int firstStrong=0x7f0a0019;
		public static final int fl_inner=0x7f0a02a7;
		public static final int flip=0x7f0a0036;
		public static final int focusLayout=0x7f0a018b;
		public static final int focusnum=0x7f0a004d;
		public static final int forgetpwd_etcode=0x7f0a0061;
		public static final int forgetpwd_getcode=0x7f0a0062;
		public static final int forgetpwd_userphone=0x7f0a0060;
		public static final int forgotpwd_Layout=0x7f0a0073;
		public static final int fragmentgoodsLinearLayout=0x7f0a010c;
		public static final int gImageView1=0x7f0a02b5;
		public static final int gImageView2=0x7f0a02b6;
		public static final int game_icon=0x7f0a01aa;
		public static final int game_tv1=0x7f0a01ab;
		public static final int game_tv2=0x7f0a01ac;
		public static final int general=0x7f0a0211;
		public static final int general_appraise=0x7f0a0118;
		public static final int getcode=0x7f0a0098;
		public static final int getui_notification__style2_title=0x7f0a012a;
		public static final int getui_notification_bg=0x7f0a0122;
		public static final int getui_notification_date=0x7f0a0124;
		public static final int getui_notification_download_content=0x7f0a012e;
		public static final int getui_notification_download_progressbar=0x7f0a012f;
		public static final int getui_notification_icon=0x7f0a0123;
		public static final int getui_notification_icon2=0x7f0a0125;
		public static final int getui_notification_style1=0x7f0a0126;
		public static final int getui_notification_style1_content=0x7f0a0128;
		public static final int getui_notification_style1_title=0x7f0a0127;
		public static final int getui_notification_style2=0x7f0a0129;
		public static final int getui_notification_style3=0x7f0a012b;
		public static final int getui_notification_style3_content=0x7f0a012c;
		public static final int getui_notification_style4=0x7f0a012d;
		public static final int gone=0x7f0a0002;
		public static final int good=0x7f0a0210;
		public static final int good_appraise=0x7f0a020f;
		public static final int good_returns=0x7f0a0114;
		public static final int good_shipping=0x7f0a0111;
		public static final int goodsDescription=0x7f0a01b9;
		public static final int goodsLayout=0x7f0a0086;
		public static final int goodsNum=0x7f0a0087;
		public static final int goodsNumber=0x7f0a01bc;
		public static final int goodsPayment=0x7f0a01bd;
		public static final int goodsPrice=0x7f0a01ba;
		public static final int goods_appraise=0x7f0a0116;
		public static final int goods_badNum=0x7f0a011b;
		public static final int goods_buyNumber=0x7f0a01bb;
		public static final int goods_content=0x7f0a014b;
		public static final int goods_currentprice=0x7f0a010f;
		public static final int goods_detailLinearLayout=0x7f0a011c;
		public static final int goods_generalNum=0x7f0a0119;
		public static final int goods_goodNum=0x7f0a0117;
		public static final int goods_iv=0x7f0a010d;
		public static final int goods_iv1=0x7f0a0233;
		public static final int goods_iv2=0x7f0a0245;
		public static final int goods_iv3=0x7f0a024b;
		public static final int goods_iv4=0x7f0a0252;
		public static final int goods_iv5=0x7f0a0258;
		public static final int goods_name=0x7f0a010e;
		public static final int goods_num=0x7f0a029a;
		public static final int goods_primecost=0x7f0a0110;
		public static final int goodsdetails1=0x7f0a0066;
		public static final int goodsdetails2=0x7f0a0067;
		public static final int goodsdetails3=0x7f0a0068;
		public static final int gravity=0x7f0a001b;
		public static final int gridView=0x7f0a02ce;
		public static final int gridview=0x7f0a0037;
		public static final int grneral_clear=0x7f0a01e4;
		public static final int gv_eventprizes=0x7f0a005f;
		public static final int hScrollView=0x7f0a02c7;
		public static final int hardware=0x7f0a0014;
		public static final int head_arrowImageView=0x7f0a0150;
		public static final int head_contentLayout=0x7f0a014f;
		public static final int head_image=0x7f0a02e1;
		public static final int head_lastUpdatedTextView=0x7f0a0153;
		public static final int head_progressBar=0x7f0a0151;
		public static final int head_tipsTextView=0x7f0a0152;
		public static final int helpconfirmRelative=0x7f0a0217;
		public static final int high=0x7f0a000c;
		public static final int hlv_award=0x7f0a00ba;
		public static final int hlv_awardrob=0x7f0a009f;
		public static final int horizontal=0x7f0a0004;
		public static final int hotactivity_icon=0x7f0a0193;
		public static final int hotactivity_icons=0x7f0a01b1;
		public static final int hotactivity_textDescriptions=0x7f0a01b3;
		public static final int hotactivity_titles=0x7f0a01b2;
		public static final int id_area=0x7f0a00e3;
		public static final int id_city=0x7f0a00e2;
		public static final int id_province=0x7f0a00e1;
		public static final int id_tv_loadingmsg=0x7f0a02a6;
		public static final int ifContentScrolls=0x7f0a000e;
		public static final int image=0x7f0a014c;
		public static final int image1=0x7f0a0198;
		public static final int image2=0x7f0a019a;
		public static final int imageFocuse=0x7f0a0197;
		public static final int imageHead=0x7f0a0196;
		public static final int imageRemoveBtn=0x7f0a02cb;
		public static final int imageView=0x7f0a01af;
		public static final int imageView0=0x7f0a0149;
		public static final int imageView1=0x7f0a0078;
		public static final int imageView2=0x7f0a00db;
		public static final int imageView31=0x7f0a0147;
		public static final int imageView_pic=0x7f0a0081;
		public static final int image_clean=0x7f0a00b8;
		public static final int image_ismerchantscollection=0x7f0a01d3;
		public static final int image_merchantimage1=0x7f0a01d4;
		public static final int image_merchantimage2=0x7f0a01d7;
		public static final int image_merchantshead=0x7f0a01d1;
		public static final int image_onoffmsg=0x7f0a02b8;
		public static final int image_rob=0x7f0a00a1;
		public static final int image_share=0x7f0a01e8;
		public static final int image_wave=0x7f0a00bc;
		public static final int imagesLinearLayout=0x7f0a02c8;
		public static final int imageviewBell=0x7f0a02b9;
		public static final int imageviewVibration=0x7f0a02ba;
		public static final int img=0x7f0a0130;
		public static final int imgListView=0x7f0a011d;
		public static final int include1=0x7f0a0057;
		public static final int indicator=0x7f0a0156;
		public static final int informationRelative=0x7f0a01fb;
		public static final int inherit=0x7f0a0017;
		public static final int insideInset=0x7f0a0007;
		public static final int insideOverlay=0x7f0a0006;
		public static final int invisible=0x7f0a0001;
		public static final int item_advertising_iv=0x7f0a018a;
		public static final int iv_icon=0x7f0a02d2;
		public static final int joinRelative=0x7f0a0190;
		public static final int joinTextView=0x7f0a0191;
		public static final int launch_product_query=0x7f0a0040;
		public static final int layout_content=0x7f0a0132;
		public static final int left=0x7f0a0011;
		public static final int line1=0x7f0a01b4;
		public static final int line2=0x7f0a01b5;
		public static final int lineView=0x7f0a0065;
		public static final int linearLayout1=0x7f0a00b4;
		public static final int listView=0x7f0a010b;
		public static final int llCompRequestEmptyViewLoading=0x7f0a02db;
		public static final int llCompRequestEmptyViewRetry=0x7f0a02d9;
		public static final int ll_addressselection=0x7f0a00fa;
		public static final int ll_top=0x7f0a00cb;
		public static final int ll_torules=0x7f0a009e;
		public static final int lo_btn=0x7f0a00c4;
		public static final int lo_content=0x7f0a00c0;
		public static final int lo_title=0x7f0a00be;
		public static final int lo_view=0x7f0a00c1;
		public static final int load_more=0x7f0a0189;
		public static final int loading=0x7f0a0154;
		public static final int loadingImageView=0x7f0a02a5;
		public static final int loadingdialog_fiv_icon=0x7f0a00f5;
		public static final int loadingdialog_htv_text=0x7f0a00f6;
		public static final int locale=0x7f0a0018;
		public static final int login_ImageView=0x7f0a0072;
		public static final int login_qq=0x7f0a0075;
		public static final int login_weixin=0x7f0a0074;
		public static final int logisticsGirdview=0x7f0a0213;
		public static final int logisticsMsgLayout=0x7f0a0247;
		public static final int logisticsTextView=0x7f0a0248;
		public static final int logoImageView=0x7f0a02cf;
		public static final int lookLinear=0x7f0a0077;
		public static final int lookRelative=0x7f0a0076;
		public static final int look_foucs_iv=0x7f0a0051;
		public static final int look_foucs_tv=0x7f0a0053;
		public static final int low=0x7f0a000b;
		public static final int ltr=0x7f0a0015;
		public static final int lv_content=0x7f0a00c2;
		public static final int lv_listofactivities=0x7f0a00bb;
		public static final int lv_roblistofactivities=0x7f0a00a0;
		public static final int mLinearLayout=0x7f0a0047;
		public static final int mSurfaceView=0x7f0a004a;
		public static final int m_background=0x7f0a0157;
		public static final int mainRelLayout=0x7f0a02bf;
		public static final int mall_goods_girdview=0x7f0a01df;
		public static final int mall_goods_iv=0x7f0a01de;
		public static final int manage_app=0x7f0a0168;
		public static final int manualOnly=0x7f0a0032;
		public static final int masterListView=0x7f0a01e3;
		public static final int maybe=0x7f0a016d;
		public static final int maybe_list=0x7f0a016e;
		public static final int message_category_unread_count=0x7f0a01d0;
		public static final int mianRelative=0x7f0a0288;
		public static final int mid=0x7f0a004f;
		public static final int midd=0x7f0a0052;
		public static final int mineLinearLayout=0x7f0a007d;
		public static final int mine_basicmsg_ivs=0x7f0a0208;
		public static final int mine_bg=0x7f0a007e;
		public static final int mine_cache=0x7f0a02b7;
		public static final int mine_events=0x7f0a008f;
		public static final int mine_game=0x7f0a0090;
		public static final int mine_help=0x7f0a0091;
		public static final int mine_money=0x7f0a0084;
		public static final int mine_moneyLinearLayout=0x7f0a0083;
		public static final int mine_money_num=0x7f0a021a;
		public static final int mine_money_tv=0x7f0a0219;
		public static final int mine_msg=0x7f0a0080;
		public static final int mine_order=0x7f0a008d;
		public static final int mine_order_imageview=0x7f0a008e;
		public static final int mine_seting=0x7f0a007f;
		public static final int minepaymentRelative=0x7f0a01ef;
		public static final int money=0x7f0a01a6;
		public static final int money_balance_tv_num=0x7f0a021c;
		public static final int month_sale=0x7f0a0112;
		public static final int moreLayout=0x7f0a02d3;
		public static final int more_iv_right=0x7f0a0262;
		public static final int more_layout=0x7f0a0261;
		public static final int more_right_textview=0x7f0a0263;
		public static final int more_textview_name=0x7f0a009d;
		public static final int msg=0x7f0a01a3;
		public static final int multipleChoice=0x7f0a002d;
		public static final int multipleChoiceModal=0x7f0a002e;
		public static final int myaddressRelative=0x7f0a01fd;
		public static final int mymoneyRelative=0x7f0a01fc;
		public static final int myseting_iv=0x7f0a0265;
		public static final int myvp=0x7f0a006b;
		public static final int name=0x7f0a01c8;
		public static final int nameRelativeLayout=0x7f0a0201;
		public static final int nameTextView=0x7f0a02d0;
		public static final int networkLayout=0x7f0a005a;
		public static final int never=0x7f0a000f;
		public static final int nextStopRelative=0x7f0a00d8;
		public static final int next_time=0x7f0a016a;
		public static final int no=0x7f0a0022;
		public static final int none=0x7f0a0003;
		public static final int normal=0x7f0a002a;
		public static final int notification_background=0x7f0a026b;
		public static final int notification_diffsize=0x7f0a0278;
		public static final int notification_fullsize=0x7f0a0277;
		public static final int notification_icon=0x7f0a026d;
		public static final int notification_layout=0x7f0a026c;
		public static final int notification_name=0x7f0a026f;
		public static final int notification_right=0x7f0a0272;
		public static final int notification_right_left=0x7f0a0273;
		public static final int notification_right_top_left=0x7f0a0274;
		public static final int notification_right_under_left=0x7f0a0276;
		public static final int notification_title=0x7f0a026e;
		public static final int notification_update_icon=0x7f0a0279;
		public static final int notification_update_text=0x7f0a027a;
		public static final int notification_version=0x7f0a0275;
		public static final int np_day=0x7f0a00ff;
		public static final int np_hour=0x7f0a0100;
		public static final int np_minute=0x7f0a0101;
		public static final int np_month=0x7f0a00fe;
		public static final int np_years=0x7f0a00fd;
		public static final int num=0x7f0a01c6;
		public static final int okImageView=0x7f0a02cd;
		public static final int okRelative=0x7f0a0103;
		public static final int orderDetailRelative=0x7f0a01b8;
		public static final int orderLine=0x7f0a01c5;
		public static final int orderLinearLayout=0x7f0a01be;
		public static final int orderRelativeLayout=0x7f0a0296;
		public static final int orderSequenceNumber=0x7f0a028d;
		public static final int order_determine_address=0x7f0a0297;
		public static final int order_determine_right_iv=0x7f0a0298;
		public static final int other_operation=0x7f0a0167;
		public static final int outsideInset=0x7f0a0009;
		public static final int outsideOverlay=0x7f0a0008;
		public static final int page_list=0x7f0a0046;
		public static final int pager=0x7f0a0155;
		public static final int payBinding=0x7f0a01f0;
		public static final int payPwdRelative=0x7f0a021b;
		public static final int paymentIv1=0x7f0a0224;
		public static final int paymentIv2=0x7f0a0227;
		public static final int paymentIv3=0x7f0a022a;
		public static final int paymentIv4=0x7f0a022d;
		public static final int paymentRelative1=0x7f0a0222;
		public static final int paymentRelative2=0x7f0a0225;
		public static final int paymentRelative3=0x7f0a0228;
		public static final int paymentRelative4=0x7f0a022b;
		public static final int paymentTime=0x7f0a0291;
		public static final int paymentTimeLayout=0x7f0a0290;
		public static final int payment_content=0x7f0a0104;
		public static final int payment_logo=0x7f0a0226;
		public static final int payment_logo1=0x7f0a0229;
		public static final int payment_logo2=0x7f0a022c;
		public static final int payment_logo4=0x7f0a0223;
		public static final int pbCompRequestFootView=0x7f0a02de;
		public static final int phone=0x7f0a01c9;
		public static final int phoneAuthentication=0x7f0a01f2;
		public static final int phoneAuthenticationRelative=0x7f0a01f1;
		public static final int picRelativeLayout=0x7f0a01ff;
		public static final int preview_view=0x7f0a00c7;
		public static final int progressdialog=0x7f0a02a4;
		public static final int pullDownFromTop=0x7f0a0033;
		public static final int pullFromEnd=0x7f0a0030;
		public static final int pullFromStart=0x7f0a002f;
		public static final int pullUpFromBottom=0x7f0a0034;
		public static final int pull_refresh_scrollview=0x7f0a0069;
		public static final int pull_to_refresh_image=0x7f0a02a8;
		public static final int pull_to_refresh_progress=0x7f0a0188;
		public static final int pull_to_refresh_sub_text=0x7f0a02aa;
		public static final int pull_to_refresh_text=0x7f0a02a9;
		public static final int quit=0x7f0a0041;
		public static final int radio1=0x7f0a0204;
		public static final int radio2=0x7f0a0205;
		public static final int radio3=0x7f0a0206;
		public static final int radioGroup1=0x7f0a0203;
		public static final int reLinearLayout=0x7f0a0232;
		public static final int reRegister=0x7f0a02ab;
		public static final int rec_install1=0x7f0a0171;
		public static final int rec_install2=0x7f0a0177;
		public static final int rec_install3=0x7f0a017d;
		public static final int rec_install4=0x7f0a0183;
		public static final int receiptTime=0x7f0a0295;
		public static final int receiptTimeLinearLayout=0x7f0a0294;
		public static final int receiver_address=0x7f0a00fc;
		public static final int receiver_name=0x7f0a00f7;
		public static final int receiver_phone=0x7f0a00f8;
		public static final int receiver_postalcode=0x7f0a00f9;
		public static final int receiver_provinces=0x7f0a00fb;
		public static final int recommend1=0x7f0a0174;
		public static final int recommend2=0x7f0a017a;
		public static final int recommend3=0x7f0a0180;
		public static final int recommend4=0x7f0a0186;
		public static final int recommend_lin1=0x7f0a016f;
		public static final int recommend_lin2=0x7f0a0175;
		public static final int recommend_lin3=0x7f0a017b;
		public static final int recommend_lin4=0x7f0a0181;
		public static final int recommend_logo1=0x7f0a0170;
		public static final int recommend_logo2=0x7f0a0176;
		public static final int recommend_logo3=0x7f0a017c;
		public static final int recommend_logo4=0x7f0a0182;
		public static final int recommend_pro1=0x7f0a0172;
		public static final int recommend_pro2=0x7f0a0178;
		public static final int recommend_pro3=0x7f0a017e;
		public static final int recommend_pro4=0x7f0a0184;
		public static final int reduce=0x7f0a0299;
		public static final int refundGirdview=0x7f0a01f9;
		public static final int refundLinearLayout1=0x7f0a0239;
		public static final int refundLinearLayout10=0x7f0a024f;
		public static final int refundLinearLayout11=0x7f0a0254;
		public static final int refundLinearLayout12=0x7f0a0256;
		public static final int refundLinearLayout13=0x7f0a025a;
		public static final int refundLinearLayout2=0x7f0a023b;
		public static final int refundLinearLayout4=0x7f0a023d;
		public static final int refundLinearLayout5=0x7f0a023f;
		public static final int refundLinearLayout6=0x7f0a0241;
		public static final int refundLinearLayout7=0x7f0a0243;
		public static final int refundLinearLayout8=0x7f0a024d;
		public static final int refundTextView0=0x7f0a023a;
		public static final int refundTextView1=0x7f0a023c;
		public static final int refundTextView10=0x7f0a0251;
		public static final int refundTextView11=0x7f0a0255;
		public static final int refundTextView12=0x7f0a0257;
		public static final int refundTextView13=0x7f0a025b;
		public static final int refundTextView14=0x7f0a025c;
		public static final int refundTextView15=0x7f0a025d;
		public static final int refundTextView3=0x7f0a023e;
		public static final int refundTextView4=0x7f0a0240;
		public static final int refundTextView5=0x7f0a0242;
		public static final int refundTextView6=0x7f0a0244;
		public static final int refundTextView7=0x7f0a024e;
		public static final int refundTextView9=0x7f0a0250;
		public static final int refund_details1=0x7f0a0235;
		public static final int refund_details2=0x7f0a0236;
		public static final int refund_details3=0x7f0a0237;
		public static final int refund_details4=0x7f0a0238;
		public static final int refund_listView=0x7f0a0231;
		public static final int refundbtnRelative=0x7f0a028b;
		public static final int register_checkBox=0x7f0a009b;
		public static final int register_checkboxr_Layout=0x7f0a009a;
		public static final int register_etcode=0x7f0a0097;
		public static final int register_nextstop=0x7f0a0099;
		public static final int register_phone=0x7f0a0096;
		public static final int register_second_nextstop=0x7f0a02ac;
		public static final int register_success_timenum=0x7f0a0230;
		public static final int regsiter_success_Layout=0x7f0a022f;
		public static final int relativeLayout1=0x7f0a009c;
		public static final int restart_preview=0x7f0a0042;
		public static final int return_scan_result=0x7f0a0043;
		public static final int returnhome_ImageView=0x7f0a02d7;
		public static final int right=0x7f0a0012;
		public static final int rl_aboutus_agreement=0x7f0a01e5;
		public static final int rl_aboutus_help=0x7f0a01e7;
		public static final int rl_aboutus_instructions=0x7f0a01e6;
		public static final int rl_caringhead=0x7f0a0192;
		public static final int rl_pick_photo=0x7f0a00da;
		public static final int rl_take_photo=0x7f0a00dd;
		public static final int rotate=0x7f0a0035;
		public static final int rtl=0x7f0a0016;
		public static final int scrollView1=0x7f0a0058;
		public static final int scrolling=0x7f0a0024;
		public static final int scrollview=0x7f0a0039;
		public static final int search_book_contents_failed=0x7f0a0044;
		public static final int search_book_contents_succeeded=0x7f0a0045;
		public static final int seekBar=0x7f0a004b;
		public static final int selector=0x7f0a01b6;
		public static final int sellerLayout=0x7f0a0050;
		public static final int sellerNum=0x7f0a0088;
		public static final int seller_logo=0x7f0a0048;
		public static final int seller_name=0x7f0a0049;
		public static final int seller_name1=0x7f0a0234;
		public static final int seller_name2=0x7f0a0246;
		public static final int seller_name3=0x7f0a024c;
		public static final int seller_name4=0x7f0a0253;
		public static final int seller_name5=0x7f0a0259;
		public static final int sencond_top_other=0x7f0a02af;
		public static final int sencond_top_other_iv=0x7f0a02b0;
		public static final int sencond_top_title=0x7f0a02ae;
		public static final int seting_about=0x7f0a0268;
		public static final int seting_accountsafety=0x7f0a0267;
		public static final int seting_exit=0x7f0a0269;
		public static final int seting_general=0x7f0a0266;
		public static final int seting_msg=0x7f0a0264;
		public static final int setup_app_name=0x7f0a0283;
		public static final int setup_app_version=0x7f0a0284;
		public static final int setup_icon=0x7f0a0286;
		public static final int setup_layout=0x7f0a0282;
		public static final int setup_message=0x7f0a0285;
		public static final int setup_text=0x7f0a0287;
		public static final int sexLayout=0x7f0a01fe;
		public static final int shake_Layout=0x7f0a011f;
		public static final int shareLayout=0x7f0a004e;
		public static final int shippingaddress_ListView=0x7f0a02bb;
		public static final int shopIntroduction=0x7f0a00b3;
		public static final int shopPreferential=0x7f0a00b2;
		public static final int shop_address=0x7f0a02b3;
		public static final int shop_collect=0x7f0a00a8;
		public static final int shop_content=0x7f0a02b4;
		public static final int shop_focusnum=0x7f0a00a7;
		public static final int shop_girdview=0x7f0a00b1;
		public static final int shop_name=0x7f0a00a6;
		public static final int shop_tel=0x7f0a02b2;
		public static final int signLayout=0x7f0a020a;
		public static final int singleChoice=0x7f0a002c;
		public static final int snatch_Layout=0x7f0a0120;
		public static final int software=0x7f0a0013;
		public static final int star1=0x7f0a00a9;
		public static final int star2=0x7f0a00aa;
		public static final int star3=0x7f0a00ab;
		public static final int star4=0x7f0a00ac;
		public static final int star5=0x7f0a00ad;
		public static final int state=0x7f0a01b7;
		public static final int status=0x7f0a027c;
		public static final int status1=0x7f0a0173;
		public static final int status2=0x7f0a0179;
		public static final int status3=0x7f0a017f;
		public static final int status4=0x7f0a0185;
		public static final int status_img=0x7f0a027d;
		public static final int status_txt=0x7f0a027e;
		public static final int sub_root_lin=0x7f0a006a;
		public static final int surfaceview=0x7f0a00a2;
		public static final int talenRelativeLayout=0x7f0a019b;
		public static final int tel=0x7f0a0115;
		public static final int textCounterTextView=0x7f0a02c6;
		public static final int textDescription=0x7f0a0195;
		public static final int textEditText=0x7f0a02c4;
		public static final int textEnd=0x7f0a001d;
		public static final int textStart=0x7f0a001c;
		public static final int textView=0x7f0a005d;
		public static final int textView01=0x7f0a0064;
		public static final int textView1=0x7f0a0059;
		public static final int textView11=0x7f0a013c;
		public static final int textView12=0x7f0a013d;
		public static final int textView13=0x7f0a013e;
		public static final int textView14=0x7f0a013f;
		public static final int textView15=0x7f0a0140;
		public static final int textView16=0x7f0a0141;
		public static final int textView17=0x7f0a0142;
		public static final int textView18=0x7f0a0143;
		public static final int textView19=0x7f0a0144;
		public static final int textView2=0x7f0a005e;
		public static final int textView20=0x7f0a0145;
		public static final int textView3=0x7f0a0092;
		public static final int textView31=0x7f0a0146;
		public static final int textView32=0x7f0a0148;
		public static final int textView4=0x7f0a0136;
		public static final int textView5=0x7f0a0137;
		public static final int textView6=0x7f0a0138;
		public static final int textView7=0x7f0a0139;
		public static final int textView8=0x7f0a013a;
		public static final int textView9=0x7f0a013b;
		public static final int tiem=0x7f0a0106;
		public static final int time=0x7f0a01cf;
		public static final int time1=0x7f0a01a7;
		public static final int time2=0x7f0a01a8;
		public static final int timepicker=0x7f0a00e6;
		public static final int title=0x7f0a0194;
		public static final int titleEditText=0x7f0a02c1;
		public static final int titleLayout=0x7f0a02c0;
		public static final int toast_tv=0x7f0a0105;
		public static final int topLayout=0x7f0a00a4;
		public static final int topLine=0x7f0a01ad;
		public static final int topLinear=0x7f0a01a0;
		public static final int topLinearLayout=0x7f0a01c7;
		public static final int top_layout=0x7f0a02d4;
		public static final int top_layouts=0x7f0a00cc;
		public static final int top_title=0x7f0a02d5;
		public static final int totalPayment=0x7f0a028c;
		public static final int totop_title=0x7f0a02d6;
		public static final int tuikuanLayout=0x7f0a008c;
		public static final int tv=0x7f0a028a;
		public static final int tv1=0x7f0a014e;
		public static final int tv2=0x7f0a014d;
		public static final int tvCompRequestFootViewLoadingTips=0x7f0a02df;
		public static final int tvCompRequestFootViewRetryTips=0x7f0a02e0;
		public static final int tv_answer=0x7f0a01dd;
		public static final int tv_datachoose=0x7f0a0209;
		public static final int tv_guid1=0x7f0a0079;
		public static final int tv_guid2=0x7f0a007a;
		public static final int tv_guid3=0x7f0a020c;
		public static final int tv_guid4=0x7f0a0220;
		public static final int tv_guid5=0x7f0a0221;
		public static final int tv_merchantpreferential1=0x7f0a01d6;
		public static final int tv_merchantpreferential2=0x7f0a01d9;
		public static final int tv_merchantsprice1=0x7f0a01d5;
		public static final int tv_merchantsprice2=0x7f0a01d8;
		public static final int tv_merchantstitle=0x7f0a01d2;
		public static final int tv_merchanttime=0x7f0a01da;
		public static final int tv_msg=0x7f0a00c3;
		public static final int tv_name=0x7f0a01ce;
		public static final int tv_num=0x7f0a01db;
		public static final int tv_problem=0x7f0a01dc;
		public static final int tv_selectedcity=0x7f0a00e0;
		public static final int tv_signature=0x7f0a020b;
		public static final int tv_submitphone=0x7f0a0095;
		public static final int tv_title=0x7f0a00bf;
		public static final int tv_toAccountSafety=0x7f0a00b9;
		public static final int tv_userName=0x7f0a0082;
		public static final int tv_username=0x7f0a0202;
		public static final int tvsprice1=0x7f0a0199;
		public static final int tvsprice2=0x7f0a019c;
		public static final int update=0x7f0a0162;
		public static final int updateLinearLayout=0x7f0a01cc;
		public static final int update_et_pwd=0x7f0a022e;
		public static final int update_et_pwd1=0x7f0a0093;
		public static final int update_et_pwd2=0x7f0a00b6;
		public static final int update_et_pwd3=0x7f0a01ed;
		public static final int update_msg=0x7f0a0163;
		public static final int update_msg1=0x7f0a0164;
		public static final int update_msg2=0x7f0a0165;
		public static final int update_notification_progressbar=0x7f0a0271;
		public static final int update_notification_progressblock=0x7f0a0270;
		public static final int updatephonepwdionRelative=0x7f0a01f3;
		public static final int upload_status=0x7f0a0161;
		public static final int usehelpRelative=0x7f0a0216;
		public static final int userName=0x7f0a01ee;
		public static final int userhelplistview=0x7f0a0260;
		public static final int vb=0x7f0a006c;
		public static final int verifyRelative=0x7f0a0063;
		public static final int vertical=0x7f0a0005;
		public static final int view=0x7f0a0131;
		public static final int viewEnd=0x7f0a0020;
		public static final int viewPager=0x7f0a020d;
		public static final int viewPoint=0x7f0a0102;
		public static final int viewStart=0x7f0a001f;
		public static final int view_Layout=0x7f0a0121;
		public static final int viewfinder_view=0x7f0a00c8;
		public static final int viewfinderview=0x7f0a00a3;
		public static final int viewpager=0x7f0a007c;
		public static final int visible=0x7f0a0000;
		public static final int webview=0x7f0a0038;
		public static final int wifi_download=0x7f0a0169;
		public static final int yes=0x7f0a0021;
		public static final int yifukuanLayout=0x7f0a008a;
	}
	public static final class layout {
		/** layouts 
		 */
		public static final int activity_advertising=0x7f030000;
		public static final int activity_auction=0x7f030001;
		public static final int activity_captions=0x7f030002;
		public static final int activity_caring=0x7f030003;
		public static final int activity_event_details=0x7f030004;
		public static final int activity_forgotpwd=0x7f030005;
		public static final int activity_get_prize=0x7f030006;
		public static final int activity_homepage=0x7f030007;
		public static final int activity_login=0x7f030008;
		public static final int activity_look=0x7f030009;
		public static final int activity_main=0x7f03000a;
		public static final int activity_maintabs=0x7f03000b;
		public static final int activity_mall=0x7f03000c;
		public static final int activity_message_notification=0x7f03000d;
		public static final int activity_mine=0x7f03000e;
		public static final int activity_modifyauthentication=0x7f03000f;
		public static final int activity_modifycertification=0x7f030010;
		public static final int activity_prize_details=0x7f030011;
		public static final int activity_register=0x7f030012;
		public static final int activity_rob=0x7f030013;
		public static final int activity_scan_qrcode=0x7f030014;
		public static final int activity_shop=0x7f030015;
		public static final int activity_signature=0x7f030016;
		public static final int activity_updatepwd=0x7f030017;
		public static final int activity_user_name=0x7f030018;
		public static final int activity_validation_phone_su=0x7f030019;
		public static final int activity_wave=0x7f03001a;
		public static final int ad_bottom_item=0x7f03001b;
		public static final int alert_dialog_ex=0x7f03001c;
		public static final int alert_dialog_ex_item=0x7f03001d;
		/** 自定义
		 */
		public static final int camera_diy=0x7f03001e;
		public static final int caring_details=0x7f03001f;
		public static final int caring_donation=0x7f030020;
		public static final int caring_headlayout=0x7f030021;
		public static final int choose_pic_layout=0x7f030022;
		public static final int citys=0x7f030023;
		public static final int common_bottombar_tab_caring=0x7f030024;
		public static final int common_bottombar_tab_homepage=0x7f030025;
		public static final int common_bottombar_tab_mall=0x7f030026;
		public static final int common_bottombar_tab_mine=0x7f030027;
		public static final int common_bottombar_tab_scanqrcode=0x7f030028;
		public static final int common_datetime=0x7f030029;
		public static final int common_dialog_exit=0x7f03002a;
		public static final int common_dialog_generic=0x7f03002b;
		public static final int common_dialog_warning=0x7f03002c;
		public static final int common_flipping_loading_diloag=0x7f03002d;
		public static final int create_shippingaddress=0x7f03002e;
		public static final int datedialog=0x7f03002f;
		public static final int dialog_payment=0x7f030030;
		public static final int dialog_payment_success=0x7f030031;
		public static final int dialog_prompt_address=0x7f030032;
		public static final int dialog_share=0x7f030033;
		public static final int dlg_toast=0x7f030034;
		public static final int event_information=0x7f030035;
		public static final int fragment_collect=0x7f030036;
		public static final int fragment_event=0x7f030037;
		public static final int fragment_eventinformation=0x7f030038;
		public static final int fragment_goods=0x7f030039;
		public static final int fragment_goods_detail=0x7f03003a;
		public static final int functions_layout=0x7f03003b;
		public static final int getui_notification=0x7f03003c;
		public static final int girditem_refund_img=0x7f03003d;
		public static final int goods=0x7f03003e;
		public static final int goodsdetails=0x7f03003f;
		public static final int goodsdetails1=0x7f030040;
		public static final int goodsdetails2=0x7f030041;
		public static final int griditem_awardactivities=0x7f030042;
		public static final int griditem_goods=0x7f030043;
		public static final int griditem_mall_goods=0x7f030044;
		public static final int head=0x7f030045;
		public static final int image_detail_fragment=0x7f030046;
		public static final int image_detail_pager=0x7f030047;
		public static final int increment_popup_dialog=0x7f030048;
		public static final int listfooter_more=0x7f030049;
		public static final int listitem_activities=0x7f03004a;
		public static final int listitem_advertising=0x7f03004b;
		public static final int listitem_caringactivity=0x7f03004c;
		public static final int listitem_collect_seller=0x7f03004d;
		public static final int listitem_event=0x7f03004e;
		public static final int listitem_game_msg=0x7f03004f;
		public static final int listitem_gooddetail_img=0x7f030050;
		public static final int listitem_goods=0x7f030051;
		public static final int listitem_hotactivity=0x7f030052;
		public static final int listitem_order=0x7f030053;
		public static final int listitem_refund_customerservice=0x7f030054;
		public static final int listitem_sellermaster=0x7f030055;
		public static final int listitem_shippingdddress=0x7f030056;
		public static final int listitem_system_msg=0x7f030057;
		public static final int listitem_talentshowactivity=0x7f030058;
		public static final int listitem_usehelp=0x7f030059;
		public static final int mall_goods=0x7f03005a;
		public static final int mall_master=0x7f03005b;
		public static final int mine_about_us=0x7f03005c;
		public static final int mine_account_safely_updatepwd=0x7f03005d;
		public static final int mine_account_safety=0x7f03005e;
		public static final int mine_application_refund=0x7f03005f;
		public static final int mine_basic_information=0x7f030060;
		public static final int mine_basic_information_update=0x7f030061;
		public static final int mine_collect=0x7f030062;
		public static final int mine_event=0x7f030063;
		public static final int mine_event_details=0x7f030064;
		public static final int mine_event_null=0x7f030065;
		public static final int mine_fill_logistics=0x7f030066;
		public static final int mine_game=0x7f030067;
		public static final int mine_help=0x7f030068;
		public static final int mine_money=0x7f030069;
		public static final int mine_money_balance=0x7f03006a;
		public static final int mine_moneycash_account=0x7f03006b;
		public static final int mine_order=0x7f03006c;
		public static final int mine_payment=0x7f03006d;
		public static final int mine_phone_authentication=0x7f03006e;
		public static final int mine_phone_authentication_success=0x7f03006f;
		public static final int mine_phone_authentication_update=0x7f030070;
		public static final int mine_refund_customerservice=0x7f030071;
		public static final int mine_refund_details=0x7f030072;
		public static final int mine_refund_details1=0x7f030073;
		public static final int mine_refund_details2=0x7f030074;
		public static final int mine_refund_details3=0x7f030075;
		public static final int mine_refund_details4=0x7f030076;
		public static final int mine_update_paypwd=0x7f030077;
		public static final int mine_usehelp=0x7f030078;
		public static final int minemoney_chargeorcash=0x7f030079;
		public static final int modifycertification=0x7f03007a;
		public static final int more_layout=0x7f03007b;
		public static final int myseting=0x7f03007c;
		public static final int no_network=0x7f03007d;
		public static final int notification=0x7f03007e;
		public static final int notification_inc=0x7f03007f;
		public static final int order_details=0x7f030080;
		public static final int order_determine=0x7f030081;
		public static final int order_pay_torvevia=0x7f030082;
		public static final int progress_dialog=0x7f030083;
		public static final int pull_to_refresh_header_horizontal=0x7f030084;
		public static final int pull_to_refresh_header_vertical=0x7f030085;
		public static final int register_defeat=0x7f030086;
		public static final int register_second=0x7f030087;
		public static final int register_success=0x7f030088;
		public static final int secondary_top_layout=0x7f030089;
		public static final int select_pic_layout=0x7f03008a;
		public static final int sell_event=0x7f03008b;
		public static final int seller_introduction=0x7f03008c;
		public static final int set_pay_pwd=0x7f03008d;
		public static final int setinggeneral=0x7f03008e;
		public static final int setingmsg=0x7f03008f;
		public static final int shippingaddress=0x7f030090;
		public static final int skyblue_editpage=0x7f030091;
		public static final int skyblue_editpage_at_layout=0x7f030092;
		public static final int skyblue_editpage_inc_image_layout=0x7f030093;
		public static final int skyblue_share_actionbar=0x7f030094;
		public static final int skyblue_share_platform_list=0x7f030095;
		public static final int skyblue_share_platform_list_item=0x7f030096;
		public static final int swipe_listitem=0x7f030097;
		public static final int system_information=0x7f030098;
		public static final int talentshow_layout=0x7f030099;
		public static final int themes=0x7f03009a;
		public static final int top_layout=0x7f03009b;
		public static final int toplayout_transparent=0x7f03009c;
		public static final int totop_layout=0x7f03009d;
		public static final int unit_listview_empty_view=0x7f03009e;
		public static final int unit_listview_foot_view=0x7f03009f;
		public static final int util_image_refresh_header=0x7f0300a0;
		public static final int util_refresh_header=0x7f0300a1;
		public static final int webview=0x7f0300a2;
	}
	public static final class menu {
		public static final int captions=0x7f0b0000;
		public static final int choose_pic=0x7f0b0001;
		public static final int event_details=0x7f0b0002;
		public static final int get_prize=0x7f0b0003;
		public static final int main=0x7f0b0004;
		public static final int modify_authentication=0x7f0b0005;
		public static final int modifyof_certification=0x7f0b0006;
		public static final int prize_details=0x7f0b0007;
		public static final int rob=0x7f0b0008;
		public static final int user_name=0x7f0b0009;
		public static final int validation_phone_su=0x7f0b000a;
	}
	public static final class raw {
		public static final int beep=0x7f050000;
		public static final int realm_properties=0x7f050001;
	}
	public static final class string {
		/** application and activity names 
		 */
		public static final int action_settings=0x7f070001;
		public static final int app_name=0x7f070003;
		public static final int baidutieba=0x7f070062;
		public static final int baidutieba_client_inavailable=0x7f070034;
		public static final int bluetooth=0x7f070058;
		public static final int cancel=0x7f070017;
		public static final int check_network=0x7f07000e;
		public static final int douban=0x7f070045;
		public static final int dropbox=0x7f07004f;
		public static final int email=0x7f070040;
		public static final int evernote=0x7f070047;
		public static final int facebook=0x7f07003c;
		public static final int facebookmessenger=0x7f070061;
		public static final int finish=0x7f070018;
		public static final int flickr=0x7f07004d;
		public static final int foursquare=0x7f07004a;
		public static final int google_plus_client_inavailable=0x7f07002b;
		public static final int googleplus=0x7f070049;
		public static final int hello_world=0x7f070002;
		public static final int instagram=0x7f070051;
		public static final int instagram_client_inavailable=0x7f07002e;
		public static final int instapager_email_or_password_incorrect=0x7f070060;
		public static final int instapager_login_html=0x7f070016;
		public static final int instapaper=0x7f07005b;
		public static final int instapaper_email=0x7f07005c;
		public static final int instapaper_login=0x7f07005e;
		public static final int instapaper_logining=0x7f07005f;
		public static final int instapaper_pwd=0x7f07005d;
		public static final int kaixin=0x7f07003f;
		public static final int kakaostory=0x7f070056;
		public static final int kakaostory_client_inavailable=0x7f070032;
		public static final int kakaotalk=0x7f070055;
		public static final int kakaotalk_client_inavailable=0x7f070031;
		public static final int laiwang=0x7f070063;
		public static final int laiwang_client_inavailable=0x7f070035;
		public static final int laiwangmoments=0x7f070064;
		public static final int line=0x7f070057;
		public static final int line_client_inavailable=0x7f070030;
		public static final int linkedin=0x7f070048;
		public static final int list_friends=0x7f070020;
		public static final int loading=0x7f07000f;
		public static final int mingdao=0x7f070054;
		public static final int mingdao_share_content=0x7f070068;
		public static final int multi_share=0x7f07001c;
		public static final int neteasemicroblog=0x7f070044;
		public static final int p2refresh_doing_end_refresh=0x7f07000a;
		public static final int p2refresh_doing_head_refresh=0x7f070009;
		public static final int p2refresh_end_click_load_more=0x7f070006;
		public static final int p2refresh_end_load_more=0x7f070005;
		public static final int p2refresh_head_load_more=0x7f070004;
		public static final int p2refresh_pull_to_refresh=0x7f070008;
		public static final int p2refresh_refresh_lasttime=0x7f07000b;
		public static final int p2refresh_release_refresh=0x7f070007;
		public static final int pinterest=0x7f07004c;
		public static final int pinterest_client_inavailable=0x7f07002d;
		public static final int pocket=0x7f07005a;
		public static final int pull_to_refresh=0x7f070022;
		public static final int pull_to_refresh_from_bottom_pull_label=0x7f070013;
		public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f070015;
		public static final int pull_to_refresh_from_bottom_release_label=0x7f070014;
		public static final int pull_to_refresh_pull_label=0x7f070010;
		public static final int pull_to_refresh_refreshing_label=0x7f070012;
		public static final int pull_to_refresh_release_label=0x7f070011;
		public static final int qq=0x7f07004b;
		public static final int qq_client_inavailable=0x7f07002c;
		public static final int qzone=0x7f070038;
		public static final int refreshing=0x7f070024;
		public static final int release_to_refresh=0x7f070023;
		public static final int renren=0x7f07003e;
		public static final int retry=0x7f07000d;
		public static final int select_a_friend=0x7f070026;
		public static final int select_one_plat_at_least=0x7f07001f;
		public static final int shake2share=0x7f070025;
		public static final int share=0x7f07001b;
		public static final int share_canceled=0x7f07001e;
		public static final int share_completed=0x7f07001d;
		public static final int share_failed=0x7f070021;
		public static final int share_to=0x7f07001a;
		public static final int share_to_baidutieba=0x7f070065;
		public static final int share_to_mingdao=0x7f070069;
		public static final int share_to_qq=0x7f070067;
		public static final int share_to_qzone=0x7f070066;
		public static final int share_to_qzone_default=0x7f07006a;
		public static final int sharing=0x7f070019;
		public static final int shortmessage=0x7f070041;
		public static final int sinaweibo=0x7f070036;
		public static final int sohumicroblog=0x7f070042;
		public static final int sohusuishenkan=0x7f070043;
		public static final int tencentweibo=0x7f070037;
		public static final int title_activity_captions=0x7f070073;
		public static final int title_activity_choose_pic=0x7f070075;
		public static final int title_activity_event_details=0x7f07006d;
		public static final int title_activity_get_prize=0x7f07006f;
		public static final int title_activity_main=0x7f070000;
		public static final int title_activity_modify_authentication=0x7f070071;
		public static final int title_activity_modifyof_certification=0x7f070072;
		public static final int title_activity_prize_details=0x7f07006e;
		public static final int title_activity_rob=0x7f07006c;
		public static final int title_activity_user_name=0x7f070076;
		public static final int title_activity_validation_phone_su=0x7f070070;
		public static final int titles=0x7f070074;
		public static final int tumblr=0x7f07004e;
		public static final int twitter=0x7f07003d;
		public static final int use_login_button=0x7f07006b;
		public static final int viewpager_indicator=0x7f07000c;
		public static final int vkontakte=0x7f070050;
		public static final int website=0x7f070028;
		public static final int wechat=0x7f070039;
		public static final int wechat_client_inavailable=0x7f07002a;
		public static final int wechatfavorite=0x7f07003b;
		public static final int wechatmoments=0x7f07003a;
		public static final int weibo_oauth_regiseter=0x7f070027;
		public static final int weibo_upload_content=0x7f070029;
		public static final int whatsapp=0x7f070059;
		public static final int whatsapp_client_inavailable=0x7f070033;
		public static final int yixin=0x7f070052;
		public static final int yixin_client_inavailable=0x7f07002f;
		public static final int yixinmoments=0x7f070053;
		public static final int youdao=0x7f070046;
	}
	public static final class style {
		/** See res/values/styles.xml for styles 
		 */
		public static final int AnimBottom=0x7f090009;
		public static final int AppBaseTheme=0x7f090000;
		public static final int AppTheme=0x7f090001;
		public static final int BaseDialog=0x7f09000c;
		public static final int ButtonStyle=0x7f09000e;
		public static final int DialogStyleBottom=0x7f090008;
		public static final int Style_Dialog_Button=0x7f09000d;
		public static final int Theme_Light_FullScreenDialogAct=0x7f09000a;
		public static final int Theme_Light_FullScreenDialogAct1=0x7f09000b;
		public static final int Transparent=0x7f090007;
		public static final int dialogBaseTheme=0x7f090006;
		public static final int dialogWindowAnim2=0x7f090010;
		public static final int line_hor=0x7f090004;
		public static final int line_ver=0x7f090005;
		public static final int popProgressDialog=0x7f090002;
		public static final int progressDialog=0x7f090003;
		public static final int room_dialog=0x7f09000f;
	}
	public static final class styleable {
		/** Attributes that can be used with a AbsListView.
    	<p>Includes the following attributes:</p>
    	<table>
    			<colgroup align="left" />
    			<colgroup align="left" />
    			<tr>
    				<th>Attribute</th>
    				<th>Description</th>
    			</tr>
    			<tr>
    				<td><code>{@link #AbsListView_cacheColorHint com.torvevia.android:cacheColorHint}</code></td>
    				<td>Indicates that this list will always be drawn on top of solid, single-color opaque background.</td>
    			</tr>
    			<tr>
    				<td><code>{@link #AbsListView_choiceMode com.torvevia.android:choiceMode}</code></td>
    				<td>Defines the choice behavior for the List.</td>
    			</tr>
    			<tr>
    				<td><code>{@link #AbsListView_drawSelectorOnTop com.torvevia.android:drawSelectorOnTop}</code></td>
    				<td>Indicates whether the selector should be drawn on top of the children views.</td>
    			</tr>
    			<tr>
    				<td><code>{@link #AbsListView_fastScrollAlwaysVisible com.torvevia.android:fastScrollAlwaysVisible}</code></td>
    				<td>When set to true, the list will use a more refined calculation
 method based on the pixels height of the items visible on screen.</td>
    			</tr>
    			<tr>
    				<td><code>{@link #AbsListView_fastScrollEnabled com.torvevia.android:fastScrollEnabled}</code></td>
    				<td>Enables the fast scroller feature that allows users
 to grab the list's scroll bar in order to quickly reach the topic beginning of a list.</td>
    			</tr>
    			<tr>
    				<td><code>{@link #AbsListView_listSelector com.torvevia.android:listSelector}</code></td>
    				<td>A drawable to use as the list item selector.</td>
    			</tr>
    			<tr>
    				<td><code>{@link #AbsListView_scrollingCache com.torvevia.android:scrollingCache}</code></td>
    				<td>Controls whether the drawing cache is used while scrolling.</td>
    			</tr>
    			<tr>
    				<td><code>{@link #AbsListView_smoothScrollbar com.torvevia.android:smoothScrollbar}</code></td>
    				<td>Enables deprecated smooth scroll bar 
 calculations which use the size of the items to approximate where the user has scrolled.</td>
    			</tr>
    			<tr>
    				<td><code>{@link #AbsListView_stackFromBottom com.torvevia.android:stackFromBottom}</code></td>
    				<td>Used by ListView and GridView to stack their content from the bottom.</td>
    			</tr>
    			<tr>
    				<td><code>{@link #AbsListView_textFilterEnabled com.torvevia.android:textFilterEnabled}</code></td>
    				<td>When set to true, the list will filter results as the user types.</td>
    			</tr>
    			<tr>
    				<td><code>{@link #AbsListView_transcriptMode com.torvevia.android:transcriptMode}</code></td>
    				<td>Defines the behavior of the List when the ListAdapter data changes while
 the user is currently displaying the bottom of the list.</td>
    			</tr>
    		</table>
    		@see #AbsListView_cacheColorHint
    		@see #AbsListView_choiceMode
    		@see #AbsListView_drawSelectorOnTop
    		@see #AbsListView_fastScrollAlwaysVisible
    		@see #AbsListView_fastScrollEnabled
    		@see #AbsListView_listSelector
    		@see #AbsListView_scrollingCache
    		@see #AbsListView_smoothScrollbar
    		@see #AbsListView_stackFromBottom
    		@see #AbsListView_textFilterEnabled
    		@see #AbsListView_transcriptMode
    	 */
		public static final int[] AbsListView = {
			0x7f01005f, 0x7f010060, 0x7f010061, 0x7f010062,
			0x7f010063, 0x7f010064, 0x7f010065, 0x7f010066,
			0x7f010067, 0x7f010068, 0x7f010069
		};
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#cacheColorHint}
  attribute's value can be found in the {@link #AbsListView} array.


  <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
  "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
  "<code>#<i>aarrggbb</i></code>".
  
  @attr name com.torvevia.android:cacheColorHint
  @see #AbsListView
  */
		public static final int AbsListView_cacheColorHint = 6;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#choiceMode}
  attribute's value can be found in the {@link #AbsListView} array.


  <p>Must be one of the following constant values.</p>
  	<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
  <tr><td><code>none</code></td><td>0</td><td>normal list that does not indicate choices</td></tr>
  <tr><td><code>singleChoice</code></td><td>1</td><td>The list allows up to one choice</td></tr>
  <tr><td><code>multipleChoice</code></td><td>2</td><td>The list allows multiple choices</td></tr>
  </table>
  
  @attr name com.torvevia.android:choiceMode
  @see #AbsListView
  */
		public static final int AbsListView_choiceMode = 9;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#drawSelectorOnTop}
  attribute's value can be found in the {@link #AbsListView} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:drawSelectorOnTop
  @see #AbsListView
  */
		public static final int AbsListView_drawSelectorOnTop = 1;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#fastScrollAlwaysVisible}
  attribute's value can be found in the {@link #AbsListView} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:fastScrollAlwaysVisible
  @see #AbsListView
  */
		public static final int AbsListView_fastScrollAlwaysVisible = 10;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#fastScrollEnabled}
  attribute's value can be found in the {@link #AbsListView} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:fastScrollEnabled
  @see #AbsListView
  */
		public static final int AbsListView_fastScrollEnabled = 7;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#listSelector}
  attribute's value can be found in the {@link #AbsListView} array.


  <p>May be a reference to another resource, in the form
  "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>"
  or to a theme attribute in the form
  "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
  
  @attr name com.torvevia.android:listSelector
  @see #AbsListView
  */
		public static final int AbsListView_listSelector = 0;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#scrollingCache}
  attribute's value can be found in the {@link #AbsListView} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:scrollingCache
  @see #AbsListView
  */
		public static final int AbsListView_scrollingCache = 3;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#smoothScrollbar}
  attribute's value can be found in the {@link #AbsListView} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:smoothScrollbar
  @see #AbsListView
  */
		public static final int AbsListView_smoothScrollbar = 8;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#stackFromBottom}
  attribute's value can be found in the {@link #AbsListView} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:stackFromBottom
  @see #AbsListView
  */
		public static final int AbsListView_stackFromBottom = 2;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#textFilterEnabled}
  attribute's value can be found in the {@link #AbsListView} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:textFilterEnabled
  @see #AbsListView
  */
		public static final int AbsListView_textFilterEnabled = 4;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#transcriptMode}
  attribute's value can be found in the {@link #AbsListView} array.


  <p>Must be one of the following constant values.</p>
  	<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
  <tr><td><code>disabled</code></td><td>0</td><td></td></tr>
  <tr><td><code>normal</code></td><td>1</td><td></td></tr>
  <tr><td><code>alwaysScroll</code></td><td>2</td><td></td></tr>
  </table>
  
  @attr name com.torvevia.android:transcriptMode
  @see #AbsListView
  */
		public static final int AbsListView_transcriptMode = 5;
		/** Attributes for CircleImageView
    only border width and color are supported
    */
		public static final int[] CircleImageView = {
			0x7f010082, 0x7f010083
		};
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#border_width}
  attribute's value can be found in the {@link #CircleImageView} array.


  <p>May be a floating point value, such as "<code>1.2</code>".
  
  @attr name com.torvevia.android:border_width
  @see #CircleImageView
  */
		public static final int CircleImageView_border_width = 0;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#border_color}
  attribute's value can be found in the {@link #CircleImageView} array.


  <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
  "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
  "<code>#<i>aarrggbb</i></code>".
  
  @attr name com.torvevia.android:border_color
  @see #CircleImageView
  */
		public static final int CircleImageView_border_color = 1;
		/** Attributes for horizontallistview
    don't support dividerheight, use dividerWidth instead, and
    entries is not supported also
    which is in listview
    */
		public static final int[] HorizontalListView = {
			0x010100e0, 0x01010129, 0x010103a5, 0x7f010084
		};
		/** <p>This symbol is the offset where the {@link android.R.attr#fadingEdgeLength}
  attribute's value can be found in the {@link #HorizontalListView} array.




  @attr name android:fadingEdgeLength
  @see #HorizontalListView
  */
		public static final int HorizontalListView_android_fadingEdgeLength = 0;
		/** <p>This symbol is the offset where the {@link android.R.attr#divider}
  attribute's value can be found in the {@link #HorizontalListView} array.




  @attr name android:divider
  @see #HorizontalListView
  */
		public static final int HorizontalListView_android_divider = 1;
		/** <p>This symbol is the offset where the {@link android.R.attr#requiresFadingEdge}
  attribute's value can be found in the {@link #HorizontalListView} array.




  @attr name android:requiresFadingEdge
  @see #HorizontalListView
  */
		public static final int HorizontalListView_android_requiresFadingEdge = 2;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#dividerWidth}
  attribute's value can be found in the {@link #HorizontalListView} array.


  <p>May be a floating point value, such as "<code>1.2</code>".
  
  @attr name com.torvevia.android:dividerWidth
  @see #HorizontalListView
  */
		public static final int HorizontalListView_dividerWidth = 3;
		public static final int[] ListView = {
			0x7f01006a, 0x7f01006b, 0x7f01006c, 0x7f01006d,
			0x7f01006e
		};
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#dividerHeight}
  attribute's value can be found in the {@link #ListView} array.


  <p>May be a dimension value, which is a floating point number appended with a
  unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
  
  @attr name com.torvevia.android:dividerHeight
  @see #ListView
  */
		public static final int ListView_dividerHeight = 0;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#footerDividersEnabled}
  attribute's value can be found in the {@link #ListView} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:footerDividersEnabled
  @see #ListView
  */
		public static final int ListView_footerDividersEnabled = 2;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#headerDividersEnabled}
  attribute's value can be found in the {@link #ListView} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:headerDividersEnabled
  @see #ListView
  */
		public static final int ListView_headerDividersEnabled = 1;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#overScrollFooter}
  attribute's value can be found in the {@link #ListView} array.


  <p>May be a reference to another resource, in the form
  "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>"
  or to a theme attribute in the form
  "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
  
  @attr name com.torvevia.android:overScrollFooter
  @see #ListView
  */
		public static final int ListView_overScrollFooter = 4;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#overScrollHeader}
  attribute's value can be found in the {@link #ListView} array.


  <p>May be a reference to another resource, in the form
  "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>"
  or to a theme attribute in the form
  "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
  
  @attr name com.torvevia.android:overScrollHeader
  @see #ListView
  */
		public static final int ListView_overScrollHeader = 3;
		/** Attributes for MultiColumnListView
    the columnNumber is for the portrait
    you can override this in subclass
    */
		public static final int[] MultiColumnListView = {
			0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011
		};
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#columnNumber}
  attribute's value can be found in the {@link #MultiColumnListView} array.


  <p>Must be an integer value, such as "<code>100</code>".
  
  @attr name com.torvevia.android:columnNumber
  @see #MultiColumnListView
  */
		public static final int MultiColumnListView_columnNumber = 0;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#landscapeColumnNumber}
  attribute's value can be found in the {@link #MultiColumnListView} array.


  <p>Must be an integer value, such as "<code>100</code>".
  
  @attr name com.torvevia.android:landscapeColumnNumber
  @see #MultiColumnListView
  */
		public static final int MultiColumnListView_landscapeColumnNumber = 1;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#columnPaddingLeft}
  attribute's value can be found in the {@link #MultiColumnListView} array.


  <p>May be a dimension value, which is a floating point number appended with a
  unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
  
  @attr name com.torvevia.android:columnPaddingLeft
  @see #MultiColumnListView
  */
		public static final int MultiColumnListView_columnPaddingLeft = 2;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#columnPaddingRight}
  attribute's value can be found in the {@link #MultiColumnListView} array.


  <p>May be a dimension value, which is a floating point number appended with a
  unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
  
  @attr name com.torvevia.android:columnPaddingRight
  @see #MultiColumnListView
  */
		public static final int MultiColumnListView_columnPaddingRight = 3;
		/** Attributes for myview
    */
		public static final int[] MyView = {
			0x7f010000
		};
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#Accordingnumber}
  attribute's value can be found in the {@link #MyView} array.


  <p>May be a floating point value, such as "<code>1.2</code>".
  
  @attr name com.torvevia.android:Accordingnumber
  @see #MyView
  */
		public static final int MyView_Accordingnumber = 0;
		/** Attributes for PageAndImageRefreshListView
     */
		public static final int[] PageAndImageRefreshListView = {
			0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
			0x7f01000b, 0x7f01000c, 0x7f01000d
		};
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#image_refreshable}
  attribute's value can be found in the {@link #PageAndImageRefreshListView} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:image_refreshable
  @see #PageAndImageRefreshListView
  */
		public static final int PageAndImageRefreshListView_image_refreshable = 0;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#image_pageDemandingEnable}
  attribute's value can be found in the {@link #PageAndImageRefreshListView} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:image_pageDemandingEnable
  @see #PageAndImageRefreshListView
  */
		public static final int PageAndImageRefreshListView_image_pageDemandingEnable = 1;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#image_noLinkImage}
  attribute's value can be found in the {@link #PageAndImageRefreshListView} array.


  <p>May be a reference to another resource, in the form
  "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>"
  or to a theme attribute in the form
  "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
  
  @attr name com.torvevia.android:image_noLinkImage
  @see #PageAndImageRefreshListView
  */
		public static final int PageAndImageRefreshListView_image_noLinkImage = 2;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#image_noDataImage}
  attribute's value can be found in the {@link #PageAndImageRefreshListView} array.


  <p>May be a reference to another resource, in the form
  "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>"
  or to a theme attribute in the form
  "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
  
  @attr name com.torvevia.android:image_noDataImage
  @see #PageAndImageRefreshListView
  */
		public static final int PageAndImageRefreshListView_image_noDataImage = 3;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#image_noDataGravity}
  attribute's value can be found in the {@link #PageAndImageRefreshListView} array.


  <p>May be a boolean value, such as "<code>true</code>" or
"<code>false</code>", an integer value, such as "<code>100</code>",
or one of the following symbolic constants.</p>
  	<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
  <tr><td><code>top</code></td><td>0x30</td><td></td></tr>
  <tr><td><code>bottom</code></td><td>0x50</td><td></td></tr>
  <tr><td><code>center</code></td><td>0x10</td><td></td></tr>
  </table>
  
  @attr name com.torvevia.android:image_noDataGravity
  @see #PageAndImageRefreshListView
  */
		public static final int PageAndImageRefreshListView_image_noDataGravity = 4;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#image_noLinkGravity}
  attribute's value can be found in the {@link #PageAndImageRefreshListView} array.


  <p>May be a boolean value, such as "<code>true</code>" or
"<code>false</code>", an integer value, such as "<code>100</code>",
or one of the following symbolic constants.</p>
  	<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
  <tr><td><code>top</code></td><td>0x30</td><td></td></tr>
  <tr><td><code>bottom</code></td><td>0x50</td><td></td></tr>
  <tr><td><code>center</code></td><td>0x10</td><td></td></tr>
  </table>
  
  @attr name com.torvevia.android:image_noLinkGravity
  @see #PageAndImageRefreshListView
  */
		public static final int PageAndImageRefreshListView_image_noLinkGravity = 5;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#image_headimage}
  attribute's value can be found in the {@link #PageAndImageRefreshListView} array.


  <p>May be a reference to another resource, in the form
  "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>"
  or to a theme attribute in the form
  "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
  
  @attr name com.torvevia.android:image_headimage
  @see #PageAndImageRefreshListView
  */
		public static final int PageAndImageRefreshListView_image_headimage = 6;
		/** Attributes for PageAndRefreshListView
     */
		public static final int[] PageAndRefreshListView = {
			0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
			0x7f010005, 0x7f010006
		};
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#refreshable}
  attribute's value can be found in the {@link #PageAndRefreshListView} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:refreshable
  @see #PageAndRefreshListView
  */
		public static final int PageAndRefreshListView_refreshable = 0;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#pageDemandingEnable}
  attribute's value can be found in the {@link #PageAndRefreshListView} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:pageDemandingEnable
  @see #PageAndRefreshListView
  */
		public static final int PageAndRefreshListView_pageDemandingEnable = 1;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#noLinkImage}
  attribute's value can be found in the {@link #PageAndRefreshListView} array.


  <p>May be a reference to another resource, in the form
  "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>"
  or to a theme attribute in the form
  "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
  
  @attr name com.torvevia.android:noLinkImage
  @see #PageAndRefreshListView
  */
		public static final int PageAndRefreshListView_noLinkImage = 2;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#noDataImage}
  attribute's value can be found in the {@link #PageAndRefreshListView} array.


  <p>May be a reference to another resource, in the form
  "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>"
  or to a theme attribute in the form
  "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
  
  @attr name com.torvevia.android:noDataImage
  @see #PageAndRefreshListView
  */
		public static final int PageAndRefreshListView_noDataImage = 3;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#noDataGravity}
  attribute's value can be found in the {@link #PageAndRefreshListView} array.


  <p>May be a boolean value, such as "<code>true</code>" or
"<code>false</code>", an integer value, such as "<code>100</code>",
or one of the following symbolic constants.</p>
  	<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
  <tr><td><code>top</code></td><td>0x30</td><td></td></tr>
  <tr><td><code>bottom</code></td><td>0x50</td><td></td></tr>
  <tr><td><code>center</code></td><td>0x10</td><td></td></tr>
  </table>
  
  @attr name com.torvevia.android:noDataGravity
  @see #PageAndRefreshListView
  */
		public static final int PageAndRefreshListView_noDataGravity = 4;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#noLinkGravity}
  attribute's value can be found in the {@link #PageAndRefreshListView} array.


  <p>May be a boolean value, such as "<code>true</code>" or
"<code>false</code>", an integer value, such as "<code>100</code>",
or one of the following symbolic constants.</p>
  	<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
  <tr><td><code>top</code></td><td>0x30</td><td></td></tr>
  <tr><td><code>bottom</code></td><td>0x50</td><td></td></tr>
  <tr><td><code>center</code></td><td>0x10</td><td></td></tr>
  </table>
  
  @attr name com.torvevia.android:noLinkGravity
  @see #PageAndRefreshListView
  */
		public static final int PageAndRefreshListView_noLinkGravity = 5;
		/** Attributes for PullToRefresh view.
     */
		public static final int[] PullToRefresh = {
			0x7f01006f, 0x7f010070, 0x7f010071, 0x7f010072,
			0x7f010073, 0x7f010074, 0x7f010075, 0x7f010076,
			0x7f010077, 0x7f010078, 0x7f010079, 0x7f01007a,
			0x7f01007b, 0x7f01007c, 0x7f01007d, 0x7f01007e,
			0x7f01007f, 0x7f010080, 0x7f010081
		};
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#ptrAdapterViewBackground}
  attribute's value can be found in the {@link #PullToRefresh} array.


  <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
  "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
  "<code>#<i>aarrggbb</i></code>".
  
  @attr name com.torvevia.android:ptrAdapterViewBackground
  @see #PullToRefresh
  */
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#ptrAnimationStyle}
  attribute's value can be found in the {@link #PullToRefresh} array.


  <p>Must be one of the following constant values.</p>
  	<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
  <tr><td><code>flip</code></td><td>0</td><td></td></tr>
  <tr><td><code>rotate</code></td><td>1</td><td></td></tr>
  </table>
  
  @attr name com.torvevia.android:ptrAnimationStyle
  @see #PullToRefresh
  */
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#ptrDrawable}
  attribute's value can be found in the {@link #PullToRefresh} array.


  <p>May be a reference to another resource, in the form
  "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>"
  or to a theme attribute in the form
  "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
  
  @attr name com.torvevia.android:ptrDrawable
  @see #PullToRefresh
  */
		public static final int PullToRefresh_ptrDrawable = 6;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#ptrDrawableBottom}
  attribute's value can be found in the {@link #PullToRefresh} array.


  <p>May be a reference to another resource, in the form
  "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>"
  or to a theme attribute in the form
  "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
  
  @attr name com.torvevia.android:ptrDrawableBottom
  @see #PullToRefresh
  */
		public static final int PullToRefresh_ptrDrawableBottom = 18;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#ptrDrawableEnd}
  attribute's value can be found in the {@link #PullToRefresh} array.


  <p>May be a reference to another resource, in the form
  "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>"
  or to a theme attribute in the form
  "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
  
  @attr name com.torvevia.android:ptrDrawableEnd
  @see #PullToRefresh
  */
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#ptrDrawableStart}
  attribute's value can be found in the {@link #PullToRefresh} array.


  <p>May be a reference to another resource, in the form
  "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>"
  or to a theme attribute in the form
  "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
  
  @attr name com.torvevia.android:ptrDrawableStart
  @see #PullToRefresh
  */
		public static final int PullToRefresh_ptrDrawableStart = 7;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#ptrDrawableTop}
  attribute's value can be found in the {@link #PullToRefresh} array.


  <p>May be a reference to another resource, in the form
  "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>"
  or to a theme attribute in the form
  "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
  
  @attr name com.torvevia.android:ptrDrawableTop
  @see #PullToRefresh
  */
		public static final int PullToRefresh_ptrDrawableTop = 17;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#ptrHeaderBackground}
  attribute's value can be found in the {@link #PullToRefresh} array.


  <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
  "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
  "<code>#<i>aarrggbb</i></code>".
  
  @attr name com.torvevia.android:ptrHeaderBackground
  @see #PullToRefresh
  */
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#ptrHeaderSubTextColor}
  attribute's value can be found in the {@link #PullToRefresh} array.


  <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
  "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
  "<code>#<i>aarrggbb</i></code>".
  
  @attr name com.torvevia.android:ptrHeaderSubTextColor
  @see #PullToRefresh
  */
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#ptrHeaderTextAppearance}
  attribute's value can be found in the {@link #PullToRefresh} array.


  <p>May be a reference to another resource, in the form
  "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>"
  or to a theme attribute in the form
  "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
  
  @attr name com.torvevia.android:ptrHeaderTextAppearance
  @see #PullToRefresh
  */
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#ptrHeaderTextColor}
  attribute's value can be found in the {@link #PullToRefresh} array.


  <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
  "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
  "<code>#<i>aarrggbb</i></code>".
  
  @attr name com.torvevia.android:ptrHeaderTextColor
  @see #PullToRefresh
  */
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#ptrListViewExtrasEnabled}
  attribute's value can be found in the {@link #PullToRefresh} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:ptrListViewExtrasEnabled
  @see #PullToRefresh
  */
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#ptrMode}
  attribute's value can be found in the {@link #PullToRefresh} array.


  <p>Must be one of the following constant values.</p>
  	<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
  <tr><td><code>disabled</code></td><td>0</td><td></td></tr>
  <tr><td><code>pullFromStart</code></td><td>1</td><td></td></tr>
  <tr><td><code>pullFromEnd</code></td><td>2</td><td></td></tr>
  <tr><td><code>both</code></td><td>3</td><td></td></tr>
  <tr><td><code>manualOnly</code></td><td>4</td><td></td></tr>
  </table>
  
  @attr name com.torvevia.android:ptrMode
  @see #PullToRefresh
  */
		public static final int PullToRefresh_ptrMode = 4;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#ptrOverScroll}
  attribute's value can be found in the {@link #PullToRefresh} array.


  <p>Must be one of the following constant values.</p>
  	<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
  <tr><td><code>overScrollAlways</code></td><td>0x0</td><td></td></tr>
  <tr><td><code>overScrollIfContentScrolls</code></td><td>0x1</td><td></td></tr>
  <tr><td><code>overScrollNever</code></td><td>0x2</td><td></td></tr>
  </table>
  
  @attr name com.torvevia.android:ptrOverScroll
  @see #PullToRefresh
  */
		public static final int PullToRefresh_ptrOverScroll = 9;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#ptrRefreshableViewBackground}
  attribute's value can be found in the {@link #PullToRefresh} array.


  <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
  "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
  "<code>#<i>aarrggbb</i></code>".
  
  @attr name com.torvevia.android:ptrRefreshableViewBackground
  @see #PullToRefresh
  */
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#ptrRotateDrawableWhilePulling}
  attribute's value can be found in the {@link #PullToRefresh} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:ptrRotateDrawableWhilePulling
  @see #PullToRefresh
  */
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#ptrScrollingWhileRefreshingEnabled}
  attribute's value can be found in the {@link #PullToRefresh} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:ptrScrollingWhileRefreshingEnabled
  @see #PullToRefresh
  */
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#ptrShowIndicator}
  attribute's value can be found in the {@link #PullToRefresh} array.


  <p>Must be a string value, using '\\;' to escape characters such as '\\n' or '\\uxxxx' for a unicode character.
  
  @attr name com.torvevia.android:ptrShowIndicator
  @see #PullToRefresh
  */
		public static final int PullToRefresh_ptrShowIndicator = 5;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#ptrSubHeaderTextAppearance}
  attribute's value can be found in the {@link #PullToRefresh} array.


  <p>May be a reference to another resource, in the form
  "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>"
  or to a theme attribute in the form
  "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
  
  @attr name com.torvevia.android:ptrSubHeaderTextAppearance
  @see #PullToRefresh
  */
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
		public static final int ViewGroup_addStatesFromChildren = 7;
		public static final int ViewGroup_alwaysDrawnWithCache = 6;
		public static final int ViewGroup_animateLayoutChanges = 0;
		public static final int ViewGroup_animationCache = 4;
		public static final int ViewGroup_clipChildren = 1;
		/** Attributes for custom android resources.
     */
		public static final int[] View = {
			0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017,
			0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b,
			0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f,
			0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023,
			0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027,
			0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b,
			0x7f01002c, 0x7f01002d, 0x7f01002e, 0x7f01002f,
			0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033,
			0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037,
			0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b,
			0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f,
			0x7f010040, 0x7f010041, 0x7f010042, 0x7f010043,
			0x7f010044, 0x7f010045, 0x7f010046, 0x7f010047,
			0x7f010048, 0x7f010049, 0x7f01004a, 0x7f01004b,
			0x7f01004c, 0x7f01004d, 0x7f01004e, 0x7f01004f,
			0x7f010050, 0x7f010051, 0x7f010052, 0x7f010053,
			0x7f010054
		};
		public static final int ViewGroup_clipToPadding = 2;
		public static final int ViewGroup_descendantFocusability = 8;
		public static final int ViewGroup_layoutAnimation = 3;
		public static final int ViewGroup_persistentDrawingCache = 5;
		public static final int ViewGroup_splitMotionEvents = 9;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#accessibilityFocusable}
  attribute's value can be found in the {@link #View} array.




  @attr name com.torvevia.android:accessibilityFocusable
  @see #View
  */
		public static final int View_accessibilityFocusable = 64;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#alpha}
  attribute's value can be found in the {@link #View} array.


  <p>May be a floating point value, such as "<code>1.2</code>".
  
  @attr name com.torvevia.android:alpha
  @see #View
  */
		public static final int View_alpha = 48;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#clickable}
  attribute's value can be found in the {@link #View} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:clickable
  @see #View
  */
		public static final int View_clickable = 34;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#contentDescription}
  attribute's value can be found in the {@link #View} array.


  <p>May be a string value, using '\\;' to escape characters such as '\\n' or '\\uxxxx' for a unicode character.
  
  @attr name com.torvevia.android:contentDescription
  @see #View
  */
		public static final int View_contentDescription = 45;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#drawingCacheQuality}
  attribute's value can be found in the {@link #View} array.


  <p>Must be one of the following constant values.</p>
  	<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
  <tr><td><code>auto</code></td><td>0</td><td></td></tr>
  <tr><td><code>low</code></td><td>1</td><td></td></tr>
  <tr><td><code>high</code></td><td>2</td><td></td></tr>
  </table>
  
  @attr name com.torvevia.android:drawingCacheQuality
  @see #View
  */
		public static final int View_drawingCacheQuality = 38;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#duplicateParentState}
  attribute's value can be found in the {@link #View} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:duplicateParentState
  @see #View
  */
		public static final int View_duplicateParentState = 40;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#fadeScrollbars}
  attribute's value can be found in the {@link #View} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:fadeScrollbars
  @see #View
  */
		public static final int View_fadeScrollbars = 16;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#fadingEdge}
  attribute's value can be found in the {@link #View} array.


  <p>Must be one of the following constant values.</p>
  	<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
  <tr><td><code>none</code></td><td>0x0000</td><td></td></tr>
  <tr><td><code>horizontal</code></td><td>0x1000</td><td></td></tr>
  <tr><td><code>vertical</code></td><td>0x2000</td><td></td></tr>
  </table>
  
  @attr name com.torvevia.android:fadingEdge
  @see #View
  */
		public static final int View_fadingEdge = 26;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#fadingEdgeLength}
  attribute's value can be found in the {@link #View} array.


  <p>May be a dimension value, which is a floating point number appended with a
  unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
  
  @attr name com.torvevia.android:fadingEdgeLength
  @see #View
  */
		public static final int View_fadingEdgeLength = 28;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#filterTouchesWhenObscured}
  attribute's value can be found in the {@link #View} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:filterTouchesWhenObscured
  @see #View
  */
		public static final int View_filterTouchesWhenObscured = 37;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#fitsSystemWindows}
  attribute's value can be found in the {@link #View} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:fitsSystemWindows
  @see #View
  */
		public static final int View_fitsSystemWindows = 12;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#focusable}
  attribute's value can be found in the {@link #View} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:focusable
  @see #View
  */
		public static final int View_focusable = 9;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#focusableInTouchMode}
  attribute's value can be found in the {@link #View} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:focusableInTouchMode
  @see #View
  */
		public static final int View_focusableInTouchMode = 10;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#hapticFeedbackEnabled}
  attribute's value can be found in the {@link #View} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:hapticFeedbackEnabled
  @see #View
  */
		public static final int View_hapticFeedbackEnabled = 44;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#id}
  attribute's value can be found in the {@link #View} array.




  @attr name com.torvevia.android:id
  @see #View
  */
		public static final int View_id = 0;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#importantForAccessibility}
  attribute's value can be found in the {@link #View} array.


  <p>Must be one of the following constant values.</p>
  	<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
  <tr><td><code>auto</code></td><td>0x0</td><td></td></tr>
  <tr><td><code>yes</code></td><td>0x1</td><td></td></tr>
  <tr><td><code>no</code></td><td>0x2</td><td></td></tr>
  </table>
  
  @attr name com.torvevia.android:importantForAccessibility
  @see #View
  */
		public static final int View_importantForAccessibility = 63;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#isScrollContainer}
  attribute's value can be found in the {@link #View} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:isScrollContainer
  @see #View
  */
		public static final int View_isScrollContainer = 15;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#keepScreenOn}
  attribute's value can be found in the {@link #View} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:keepScreenOn
  @see #View
  */
		public static final int View_keepScreenOn = 39;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#layerType}
  attribute's value can be found in the {@link #View} array.


  <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
  "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
  "<code>#<i>aarrggbb</i></code>".
  
  @attr name com.torvevia.android:layerType
  @see #View
  */
		public static final int View_layerType = 59;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#layoutDirection}
  attribute's value can be found in the {@link #View} array.




  @attr name com.torvevia.android:layoutDirection
  @see #View
  */
		public static final int View_layoutDirection = 60;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#longClickable}
  attribute's value can be found in the {@link #View} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:longClickable
  @see #View
  */
		public static final int View_longClickable = 35;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#minHeight}
  attribute's value can be found in the {@link #View} array.


  <p>May be a dimension value, which is a floating point number appended with a
  unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
  
  @attr name com.torvevia.android:minHeight
  @see #View
  */
		public static final int View_minHeight = 41;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#minWidth}
  attribute's value can be found in the {@link #View} array.


  <p>May be a dimension value, which is a floating point number appended with a
  unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
  
  @attr name com.torvevia.android:minWidth
  @see #View
  */
		public static final int View_minWidth = 42;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#nextFocusDown}
  attribute's value can be found in the {@link #View} array.








  @attr name com.torvevia.android:nextFocusDown
  @see #View
  */
		public static final int View_nextFocusDown = 32;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#nextFocusForward}
  attribute's value can be found in the {@link #View} array.








  @attr name com.torvevia.android:nextFocusForward
  @see #View
  */
		public static final int View_nextFocusForward = 33;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#nextFocusLeft}
  attribute's value can be found in the {@link #View} array.








  @attr name com.torvevia.android:nextFocusLeft
  @see #View
  */
		public static final int View_nextFocusLeft = 29;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#nextFocusRight}
  attribute's value can be found in the {@link #View} array.








  @attr name com.torvevia.android:nextFocusRight
  @see #View
  */
		public static final int View_nextFocusRight = 30;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#nextFocusUp}
  attribute's value can be found in the {@link #View} array.








  @attr name com.torvevia.android:nextFocusUp
  @see #View
  */
		public static final int View_nextFocusUp = 31;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#onClick}
  attribute's value can be found in the {@link #View} array.


  <p>Must be a string value, using '\\;' to escape characters such as '\\n' or '\\uxxxx' for a unicode character.
  
  @attr name com.torvevia.android:onClick
  @see #View
  */
		public static final int View_onClick = 46;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#overScrollMode}
  attribute's value can be found in the {@link #View} array.


  <p>Must be one of the following constant values.</p>
  	<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
  <tr><td><code>always</code></td><td>0x0</td><td></td></tr>
  <tr><td><code>ifContentScrolls</code></td><td>0x1</td><td></td></tr>
  <tr><td><code>never</code></td><td>0x2</td><td></td></tr>
  </table>
  
  @attr name com.torvevia.android:overScrollMode
  @see #View
  */
		public static final int View_overScrollMode = 47;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#padding}
  attribute's value can be found in the {@link #View} array.


  <p>May be a dimension value, which is a floating point number appended with a
  unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
  
  @attr name com.torvevia.android:padding
  @see #View
  */
		public static final int View_padding = 4;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#paddingBottom}
  attribute's value can be found in the {@link #View} array.


  <p>May be a dimension value, which is a floating point number appended with a
  unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
  
  @attr name com.torvevia.android:paddingBottom
  @see #View
  */
		public static final int View_paddingBottom = 8;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#paddingLeft}
  attribute's value can be found in the {@link #View} array.


  <p>May be a dimension value, which is a floating point number appended with a
  unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
  
  @attr name com.torvevia.android:paddingLeft
  @see #View
  */
		public static final int View_paddingLeft = 5;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#paddingRight}
  attribute's value can be found in the {@link #View} array.


  <p>May be a dimension value, which is a floating point number appended with a
  unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
  
  @attr name com.torvevia.android:paddingRight
  @see #View
  */
		public static final int View_paddingRight = 7;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#paddingTop}
  attribute's value can be found in the {@link #View} array.


  <p>May be a dimension value, which is a floating point number appended with a
  unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
  
  @attr name com.torvevia.android:paddingTop
  @see #View
  */
		public static final int View_paddingTop = 6;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#requiresFadingEdge}
  attribute's value can be found in the {@link #View} array.


  <p>Must be one of the following constant values.</p>
  	<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
  <tr><td><code>none</code></td><td>0x0000</td><td></td></tr>
  <tr><td><code>horizontal</code></td><td>0x1000</td><td></td></tr>
  <tr><td><code>vertical</code></td><td>0x2000</td><td></td></tr>
  </table>
  
  @attr name com.torvevia.android:requiresFadingEdge
  @see #View
  */
		public static final int View_requiresFadingEdge = 27;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#rotation}
  attribute's value can be found in the {@link #View} array.


  <p>May be a floating point value, such as "<code>1.2</code>".
  
  @attr name com.torvevia.android:rotation
  @see #View
  */
		public static final int View_rotation = 53;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#rotationX}
  attribute's value can be found in the {@link #View} array.


  <p>May be a floating point value, such as "<code>1.2</code>".
  
  @attr name com.torvevia.android:rotationX
  @see #View
  */
		public static final int View_rotationX = 54;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#rotationY}
  attribute's value can be found in the {@link #View} array.


  <p>May be a floating point value, such as "<code>1.2</code>".
  
  @attr name com.torvevia.android:rotationY
  @see #View
  */
		public static final int View_rotationY = 55;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#saveEnabled}
  attribute's value can be found in the {@link #View} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:saveEnabled
  @see #View
  */
		public static final int View_saveEnabled = 36;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#scaleX}
  attribute's value can be found in the {@link #View} array.


  <p>May be a floating point value, such as "<code>1.2</code>".
  
  @attr name com.torvevia.android:scaleX
  @see #View
  */
		public static final int View_scaleX = 56;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#scaleY}
  attribute's value can be found in the {@link #View} array.


  <p>May be a floating point value, such as "<code>1.2</code>".
  
  @attr name com.torvevia.android:scaleY
  @see #View
  */
		public static final int View_scaleY = 57;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#scrollX}
  attribute's value can be found in the {@link #View} array.




  @attr name com.torvevia.android:scrollX
  @see #View
  */
		public static final int View_scrollX = 2;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#scrollY}
  attribute's value can be found in the {@link #View} array.




  @attr name com.torvevia.android:scrollY
  @see #View
  */
		public static final int View_scrollY = 3;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#scrollbarAlwaysDrawHorizontalTrack}
  attribute's value can be found in the {@link #View} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:scrollbarAlwaysDrawHorizontalTrack
  @see #View
  */
		public static final int View_scrollbarAlwaysDrawHorizontalTrack = 24;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#scrollbarAlwaysDrawVerticalTrack}
  attribute's value can be found in the {@link #View} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:scrollbarAlwaysDrawVerticalTrack
  @see #View
  */
		public static final int View_scrollbarAlwaysDrawVerticalTrack = 25;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#scrollbarDefaultDelayBeforeFade}
  attribute's value can be found in the {@link #View} array.


  <p>May be an integer value, such as "<code>100</code>".
  
  @attr name com.torvevia.android:scrollbarDefaultDelayBeforeFade
  @see #View
  */
		public static final int View_scrollbarDefaultDelayBeforeFade = 18;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#scrollbarFadeDuration}
  attribute's value can be found in the {@link #View} array.


  <p>May be an integer value, such as "<code>100</code>".
  
  @attr name com.torvevia.android:scrollbarFadeDuration
  @see #View
  */
		public static final int View_scrollbarFadeDuration = 17;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#scrollbarSize}
  attribute's value can be found in the {@link #View} array.


  <p>May be a dimension value, which is a floating point number appended with a
  unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
  
  @attr name com.torvevia.android:scrollbarSize
  @see #View
  */
		public static final int View_scrollbarSize = 19;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#scrollbarStyle}
  attribute's value can be found in the {@link #View} array.


  <p>Must be one of the following constant values.</p>
  	<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
  <tr><td><code>insideOverlay</code></td><td>0x0</td><td></td></tr>
  <tr><td><code>insideInset</code></td><td>0x1</td><td></td></tr>
  <tr><td><code>outsideOverlay</code></td><td>0x2</td><td></td></tr>
  <tr><td><code>outsideInset</code></td><td>0x3</td><td></td></tr>
  </table>
  
  @attr name com.torvevia.android:scrollbarStyle
  @see #View
  */
		public static final int View_scrollbarStyle = 14;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#scrollbarThumbHorizontal}
  attribute's value can be found in the {@link #View} array.


  <p>May be a reference to another resource, in the form
  "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>"
  or to a theme attribute in the form
  "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
  
  @attr name com.torvevia.android:scrollbarThumbHorizontal
  @see #View
  */
		public static final int View_scrollbarThumbHorizontal = 20;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#scrollbarThumbVertical}
  attribute's value can be found in the {@link #View} array.


  <p>May be a reference to another resource, in the form
  "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>"
  or to a theme attribute in the form
  "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
  
  @attr name com.torvevia.android:scrollbarThumbVertical
  @see #View
  */
		public static final int View_scrollbarThumbVertical = 21;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#scrollbarTrackHorizontal}
  attribute's value can be found in the {@link #View} array.


  <p>May be a reference to another resource, in the form
  "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>"
  or to a theme attribute in the form
  "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
  
  @attr name com.torvevia.android:scrollbarTrackHorizontal
  @see #View
  */
		public static final int View_scrollbarTrackHorizontal = 22;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#scrollbarTrackVertical}
  attribute's value can be found in the {@link #View} array.


  <p>May be a reference to another resource, in the form
  "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>"
  or to a theme attribute in the form
  "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
  
  @attr name com.torvevia.android:scrollbarTrackVertical
  @see #View
  */
		public static final int View_scrollbarTrackVertical = 23;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#scrollbars}
  attribute's value can be found in the {@link #View} array.


  <p>Must be one of the following constant values.</p>
  	<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
  <tr><td><code>none</code></td><td>0x00000000</td><td></td></tr>
  <tr><td><code>horizontal</code></td><td>0x00000100</td><td></td></tr>
  <tr><td><code>vertical</code></td><td>0x00000200</td><td></td></tr>
  </table>
  
  @attr name com.torvevia.android:scrollbars
  @see #View
  */
		public static final int View_scrollbars = 13;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#soundEffectsEnabled}
  attribute's value can be found in the {@link #View} array.


  <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
  
  @attr name com.torvevia.android:soundEffectsEnabled
  @see #View
  */
		public static final int View_soundEffectsEnabled = 43;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#tag}
  attribute's value can be found in the {@link #View} array.




  @attr name com.torvevia.android:tag
  @see #View
  */
		public static final int View_tag = 1;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#textAlignment}
  attribute's value can be found in the {@link #View} array.


  <p>Must be one of the following constant values.</p>
  	<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
  <tr><td><code>inherit</code></td><td>0x0</td><td></td></tr>
  <tr><td><code>gravity</code></td><td>0x1</td><td></td></tr>
  <tr><td><code>textStart</code></td><td>0x2</td><td></td></tr>
  <tr><td><code>textEnd</code></td><td>0x3</td><td></td></tr>
  <tr><td><code>center</code></td><td>0x4</td><td></td></tr>
  <tr><td><code>viewStart</code></td><td>0x5</td><td></td></tr>
  <tr><td><code>viewEnd</code></td><td>0x6</td><td></td></tr>
  </table>
  
  @attr name com.torvevia.android:textAlignment
  @see #View
  */
		public static final int View_textAlignment = 62;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#textDirection}
  attribute's value can be found in the {@link #View} array.


  <p>Must be one of the following constant values.</p>
  	<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
  <tr><td><code>inherit</code></td><td>0x0</td><td></td></tr>
  <tr><td><code>firstStrong</code></td><td>0x1</td><td></td></tr>
  <tr><td><code>anyRtl</code></td><td>0x2</td><td></td></tr>
  <tr><td><code>ltr</code></td><td>0x3</td><td></td></tr>
  <tr><td><code>rtl</code></td><td>0x4</td><td></td></tr>
  <tr><td><code>locale</code></td><td>0x5</td><td></td></tr>
  </table>
  
  @attr name com.torvevia.android:textDirection
  @see #View
  */
		public static final int View_textDirection = 61;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#transformPivotX}
  attribute's value can be found in the {@link #View} array.


  <p>May be a floating point value, such as "<code>1.2</code>".
  
  @attr name com.torvevia.android:transformPivotX
  @see #View
  */
		public static final int View_transformPivotX = 51;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#transformPivotY}
  attribute's value can be found in the {@link #View} array.


  <p>May be a floating point value, such as "<code>1.2</code>".
  
  @attr name com.torvevia.android:transformPivotY
  @see #View
  */
		public static final int View_transformPivotY = 52;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#translationX}
  attribute's value can be found in the {@link #View} array.


  <p>May be a floating point value, such as "<code>1.2</code>".
  
  @attr name com.torvevia.android:translationX
  @see #View
  */
		public static final int View_translationX = 49;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#translationY}
  attribute's value can be found in the {@link #View} array.


  <p>May be a floating point value, such as "<code>1.2</code>".
  
  @attr name com.torvevia.android:translationY
  @see #View
  */
		public static final int View_translationY = 50;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#verticalScrollbarPosition}
  attribute's value can be found in the {@link #View} array.


  <p>Must be one of the following constant values.</p>
  	<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
  <tr><td><code>defaultPosition</code></td><td>0</td><td></td></tr>
  <tr><td><code>left</code></td><td>1</td><td></td></tr>
  <tr><td><code>right</code></td><td>2</td><td></td></tr>
  </table>
  
  @attr name com.torvevia.android:verticalScrollbarPosition
  @see #View
  */
		public static final int View_verticalScrollbarPosition = 58;
		/** <p>This symbol is the offset where the {@link com.torvevia.android.R.attr#visibility}
  attribute's value can be found in the {@link #View} array.


  <p>Must be one of the following constant values.</p>
  	<table>
  <colgroup align="left" />
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
  <tr><td><code>visible</code></td><td>0x0</td><td></td></tr>
  <tr><td><code>invisible</code></td><td>0x1</td><td></td></tr>
  <tr><td><code>gone</code></td><td>0x2</td><td></td></tr>
  </table>
  
  @attr name com.torvevia.android:visibility
  @see #View
  */
		public static final int View_visibility = 11;
		/** Attributes for viewgroup
   */
		public static final int[] ViewGroup = {
			0x7f010055, 0x7f010056, 0x7f010057, 0x7f010058,
			0x7f010059, 0x7f01005a, 0x7f01005b, 0x7f01005c,
			0x7f01005d, 0x7f01005e
		};
	}
}
