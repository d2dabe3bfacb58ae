/*
 * Sorts Group items by their letters string for a sectioned list: "@" first, "#" last, and all
 * others by String.compareTo. getInstance lazily creates one shared comparator.
 */
package com.miririo.trafficartisan.homechat.pinyin;

import java.util.Comparator;

/**
 * 分組的ListView功能的Comparator實現排序
 *
 */

public class GroupPinyinComparator implements Comparator<Group> {
	
	public static GroupPinyinComparator instance = null;
	
	public static GroupPinyinComparator getInstance(){
		if(instance == null){
			instance = new GroupPinyinComparator();
		}
		return instance;
	}
	

	@Override
	public int compare(Group o1, Group o2) {
		if (o1.getLetters().equals(o2.getLetters())) {
			return 0;
		} else if (o1.getLetters().equals("@")
				|| o2.getLetters().equals("#")) {
			// Example: "@" sorts before "B", and "A" sorts before "#".
			return -1;
		} else if (o1.getLetters().equals("#")
				|| o2.getLetters().equals("@")) {
			return 1;
		} else {
			return o1.getLetters().compareTo(o2.getLetters());
		}
	}

}
