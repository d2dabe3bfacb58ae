package io.realm.android;

public final class R {
	
	  public static final class styleable {
	    public static final int[] RecyclerView =
        { 0x010100c4,
        0x010100f1,
        0x7f0101bb,
          0x7f0101bc,
          0x7f0101bd,
          0x7f0101be,
          0x7f0101bf,
          0x7f0101c0,
          0x7f0101c1,
          0x7f0101c2,
          0x7f0101c3
         };

	      public static final int RecyclerView_android_orientation = 0;
	      public static final int RecyclerView_layoutManager = 2;
	      public static final int RecyclerView_reverseLayout = 4;
	      public static final int RecyclerView_spanCount = 3;
	      public static final int RecyclerView_stackFromEnd = 5;
	  }
	
    public static final class id
    {
        public static final int item_touch_helper_previous_elevation = 2131755021;
    }
    
    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131361978;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131361979;
        public static final int item_touch_helper_swipe_escape_velocity = 2131361980;
    }
    
    public static final class attr {
        public static final int layoutManager = 2130772411;
        public static final int reverseLayout = 2130772413;
        public static final int spanCount = 2130772412;
        public static final int stackFromEnd = 2130772414;
    }


}
