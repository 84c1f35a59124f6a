/*
 * Looks up a snap distance for map dragging from a zoom level. A switch over the level constants
 * does the lookup, and two getters return fixed fallback values. The class holds no state; every
 * method is a static constant lookup.
 */
package com.didi.sdk.map.common.base;

/**
 * 地图层级对应的拖拽吸附范围
 */
public class DragRanges {
    private static final int defaultMinRange = 30;
    private static final int maxRangeA = 95;

    private static final int rangeNinety = 90;
    private static final int rangeNinetyFive = 95;
    private static final int rangeHundred = 100;
    private static final int rangeSeventyFive = 75;
    private static final int rangeSeventy = 70;
    private static final int rangeSixtyFive = 65;
    private static final int rangeSixty = 60;
    /**
     * Returned by getDefaultRange; at 120 it is larger than any per-level value, whose maximum is
     * 100 at level 3.
     */
    private static final int rangeMax = 120;
    private static final int rangeSixtyEight = 68;
    private static final int rangeSeventyThree = 73;
    private static final int rangeSeventyFour = 74;
    private static final int rangeEightyFive = 85;


    /**
     * 地图level区间
     */
    public static final int stepOne = 1;
    public static final int stepTwo = 2;
    public static final int stepThree = 3;
    public static final int stepFour = 4;
    public static final int stepFive = 5;
    public static final int stepSix = 6;
    public static final int stepSeven = 7;
    public static final int stepEight = 8;
    public static final int stepNine = 9;
    public static final int stepTen = 10;
    public static final int stepFifteen = 15;
    public static final int stepSixteen = 16;


    /**
     * Levels 1 to 10, 15 and 16 have entries, and the values do not follow level order: level 3
     * gives 100, levels 4 and 5 give 95, level 16 gives 68.
     */
    public static int getRangeForLevel(int level) {
        switch (level) {
            case stepFour:
            case stepFive:
                return maxRangeA;
            case stepFifteen:
                return rangeSixty;
            case stepTwo:
                return rangeNinety;
            case stepSixteen:
                return rangeSixtyEight;
            case stepSeven:
                return rangeSeventy;
            case stepEight:
                return rangeSixtyFive;
            case stepSix:
                return rangeSeventyFive;
            case stepThree:
                return rangeHundred;
            case stepNine:
                return rangeSeventyThree;
            case stepTen:
                return rangeSeventyFour;
            case stepOne:
                return rangeEightyFive;
            // Any other level returns 0, meaning no configured range. This includes 0, negatives,
            // 11 to 14 and anything above 16.
            default:
                return 0;
        }
    }

    /**
     * Returns 120 whatever the current level.
     */
    public static int getDefaultRange() {
        return rangeMax;
    }

    /**
     * Returns 30, independent of level.
     */
    public static int getDefaultMinRange() {
        return defaultMinRange;
    }

}
