package com.dalvotor.sdk;

public final class R {
	private R() {
	}

	public static final class id {
		private id() {
		}

		public static final int dalvotor_webview = 2131034376;
		public static final int dalvotor_img_btn_close = 2131034227;
	}

	public static final class drawable {
		private drawable() {
		}
		public static final int ic_launcher = 2130968763;
		public static final int dalvotor_commonsdk_dialog_close = 2130968611;
	}

	public static final class layout {
		private layout() {
		}
		public static final int dalvotor_sdk_cut = 2131099716;
	}
	
	public static final class style {
		private style() {
		}
		public static final int AppBaseTheme = 2131361793;
		public static final int AppTheme = 2131361794;
	}
}
