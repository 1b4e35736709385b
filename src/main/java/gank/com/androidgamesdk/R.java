package gank.com.androidgamesdk;

public final class R {
	public static final class drawable {
		public static final int gank_sp = 0x7f050001;
		public static final int qk_game_load01 = 0x7f050012;
		public static final int qk_game_load02 = 0x7f050013;
		public static final int qk_game_load03 = 0x7f050014;
		public static final int qk_game_load04 = 0x7f050015;
		public static final int qk_game_load05 = 0x7f050016;
		public static final int qk_game_load06 = 0x7f050017;
		public static final int qk_game_load07 = 0x7f050018;
		public static final int qk_game_load08 = 0x7f050019;
		public static final int qk_game_loadbg = 0x7f05001a;
		public static final int qk_game_loading = 0x7f05001b;
	}
	public static final class layout {
		public static final int gank_activity_splash = 0x7f080002;
		public static final int qk_game_view_loading = 0x7f080012;
	}
	public static final class id {
		public static final int cl_root = 0x7f060010;
		public static final int qk_img_loading = 0x7f060021;
	}
	public static final class style {
		public static final int qk_game_style_loading = 0x7f0b000e;
	}
	public static final class string {
		public static final int app_name = 0x7f0a0000;
	}
}
