/*
 * Builds fixed tables of integer attribute ids once, in the static initializer, and pairs each
 * table with int constants that give an id's position inside that one table. A caller combines a
 * table with one of its own position constants. For example,
 * ATTRS_16842930_5[ATTRS_16842930_5_ATTR_16843126] reads index 1 and yields 16843126. Every table
 * is filled in ascending numeric order, and its name records its first element and its length.
 * Inserting or removing an id therefore shifts every later position, and each affected constant of
 * that table must be renumbered to match.
 */
package app.attr;

/**
 * Attribute id arrays. Each ATTRS_&lt;first id&gt;_&lt;length&gt; array is followed by the
 * positions of single attributes within it, named ..._ATTR_&lt;attribute id&gt;.
 */
public final class AttrIds
{
  /**
   * Twenty-nine ids starting at 2130968633, but only eighteen positions have a constant below:
   * positions 4, 5, 6, 8, 11, 16, 18, 19, 21, 23 and 24 have none here.
   */
  public static final int[] ATTRS_2130968633_29;
  public static final int ATTRS_2130968633_29_ATTR_2130968633 = 0;
  public static final int ATTRS_2130968633_29_ATTR_2130968640 = 1;
  public static final int ATTRS_2130968633_29_ATTR_2130968641 = 2;
  public static final int ATTRS_2130968633_29_ATTR_2130968784 = 3;
  /**
   * The jump from 3 to 7 is because slots 4 to 6 (2130968785 to 2130968787) are unnamed; the value
   * must keep matching the slot that holds 2130968788 in the static block, which it does.
   */
  public static final int ATTRS_2130968633_29_ATTR_2130968788 = 7;
  public static final int ATTRS_2130968633_29_ATTR_2130968815 = 9;
  public static final int ATTRS_2130968633_29_ATTR_2130968824 = 10;
  public static final int ATTRS_2130968633_29_ATTR_2130968847 = 12;
  public static final int ATTRS_2130968633_29_ATTR_2130968912 = 13;
  public static final int ATTRS_2130968633_29_ATTR_2130968918 = 14;
  public static final int ATTRS_2130968633_29_ATTR_2130968924 = 15;
  /**
   * Index 17, not 16, because slot 16 holds 2130968925, which has no constant.
   */
  public static final int ATTRS_2130968633_29_ATTR_2130968928 = 17;
  public static final int ATTRS_2130968633_29_ATTR_2130969021 = 20;
  /**
   * The id 2130969083 sits at 22 here but at 4 in ATTRS_16842930_5 and at 17 in ATTRS_16842927_30,
   * so a position constant is valid only with the table named in its own prefix.
   */
  public static final int ATTRS_2130968633_29_ATTR_2130969083 = 22;
  public static final int ATTRS_2130968633_29_ATTR_2130969193 = 25;
  public static final int ATTRS_2130968633_29_ATTR_2130969196 = 26;
  public static final int ATTRS_2130968633_29_ATTR_2130969279 = 27;
  public static final int ATTRS_2130968633_29_ATTR_2130969289 = 28;

  /**
   * One-element table; its single id is both the first element in its name and its only position,
   * 0.
   */
  public static final int[] ATTRS_16842931_1;
  public static final int ATTRS_16842931_1_ATTR_16842931 = 0;

  public static final int[] ATTRS_16843071_1;
  public static final int ATTRS_16843071_1_ATTR_16843071 = 0;

  /**
   * Shares its first id with the 29-entry table and is told apart only by the length suffix. Every
   * id here except 2130968741 also occurs in that table, at different positions: 2130969196 is at
   * 4 here against 26 there.
   */
  public static final int[] ATTRS_2130968633_6;
  public static final int ATTRS_2130968633_6_ATTR_2130968633 = 0;
  /**
   * Position 1, holding 2130968640, has no constant, so the numbering resumes at 2.
   */
  public static final int ATTRS_2130968633_6_ATTR_2130968741 = 2;
  public static final int ATTRS_2130968633_6_ATTR_2130968912 = 3;
  public static final int ATTRS_2130968633_6_ATTR_2130969196 = 4;
  public static final int ATTRS_2130968633_6_ATTR_2130969289 = 5;

  /**
   * Both entries are named, so the constants cover the whole table.
   */
  public static final int[] ATTRS_2130968866_2;
  public static final int ATTRS_2130968866_2_ATTR_2130968866 = 0;
  public static final int ATTRS_2130968866_2_ATTR_2130968941 = 1;

  /**
   * All eight positions are named; one smaller-valued id comes first and seven larger-valued ids
   * follow, which keeps the table ascending.
   */
  public static final int[] ATTRS_16842994_8;
  public static final int ATTRS_16842994_8_ATTR_16842994 = 0;
  public static final int ATTRS_16842994_8_ATTR_2130968683 = 1;
  public static final int ATTRS_16842994_8_ATTR_2130968684 = 2;
  public static final int ATTRS_16842994_8_ATTR_2130969009 = 3;
  public static final int ATTRS_16842994_8_ATTR_2130969010 = 4;
  public static final int ATTRS_16842994_8_ATTR_2130969053 = 5;
  public static final int ATTRS_16842994_8_ATTR_2130969159 = 6;
  public static final int ATTRS_16842994_8_ATTR_2130969161 = 7;

  /**
   * Position 0, holding 16843033, has no constant here; only positions 1 to 3 do.
   */
  public static final int[] ATTRS_16843033_4;
  public static final int ATTRS_16843033_4_ATTR_2130969173 = 1;
  public static final int ATTRS_16843033_4_ATTR_2130969277 = 2;
  public static final int ATTRS_16843033_4_ATTR_2130969278 = 3;

  /**
   * Fully named four-entry table; its first id 16843074 also appears at position 2 of
   * ATTRS_16843044_14.
   */
  public static final int[] ATTRS_16843074_4;
  public static final int ATTRS_16843074_4_ATTR_16843074 = 0;
  public static final int ATTRS_16843074_4_ATTR_2130969274 = 1;
  public static final int ATTRS_16843074_4_ATTR_2130969275 = 2;
  public static final int ATTRS_16843074_4_ATTR_2130969276 = 3;

  /**
   * All seven ids are smaller-valued ones, and every position has a constant.
   */
  public static final int[] ATTRS_16842804_7;
  public static final int ATTRS_16842804_7_ATTR_16842804 = 0;
  public static final int ATTRS_16842804_7_ATTR_16843117 = 1;
  public static final int ATTRS_16842804_7_ATTR_16843118 = 2;
  public static final int ATTRS_16842804_7_ATTR_16843119 = 3;
  public static final int ATTRS_16842804_7_ATTR_16843120 = 4;
  public static final int ATTRS_16842804_7_ATTR_16843666 = 5;
  public static final int ATTRS_16842804_7_ATTR_16843667 = 6;

  /**
   * Starts with the same id as the seven-entry table above, but unlike it gives position 0 no
   * constant; positions 15, 16, 19 and 20 are also unnamed.
   */
  public static final int[] ATTRS_16842804_21;
  public static final int ATTRS_16842804_21_ATTR_2130968628 = 1;
  public static final int ATTRS_16842804_21_ATTR_2130968629 = 2;
  public static final int ATTRS_16842804_21_ATTR_2130968630 = 3;
  public static final int ATTRS_16842804_21_ATTR_2130968631 = 4;
  public static final int ATTRS_16842804_21_ATTR_2130968632 = 5;
  public static final int ATTRS_16842804_21_ATTR_2130968832 = 6;
  public static final int ATTRS_16842804_21_ATTR_2130968833 = 7;
  public static final int ATTRS_16842804_21_ATTR_2130968834 = 8;
  public static final int ATTRS_16842804_21_ATTR_2130968835 = 9;
  public static final int ATTRS_16842804_21_ATTR_2130968837 = 10;
  public static final int ATTRS_16842804_21_ATTR_2130968838 = 11;
  public static final int ATTRS_16842804_21_ATTR_2130968839 = 12;
  public static final int ATTRS_16842804_21_ATTR_2130968840 = 13;
  public static final int ATTRS_16842804_21_ATTR_2130968889 = 14;
  /**
   * Index 17 follows 14 because slots 15 and 16 (2130968894 and 2130968903) are unnamed here,
   * though both are named, at 12 and 13, in ATTRS_16842901_16.
   */
  public static final int ATTRS_16842804_21_ATTR_2130968974 = 17;
  public static final int ATTRS_16842804_21_ATTR_2130969003 = 18;

  /**
   * The largest table, with 127 ids, of which only fourteen positions are named: 0, 1, 86 and the
   * run from 116 to 126.
   */
  public static final int[] ATTRS_16842839_127;
  public static final int ATTRS_16842839_127_ATTR_16842839 = 0;
  public static final int ATTRS_16842839_127_ATTR_16842926 = 1;
  /**
   * 2130969070 is at slot 86, after the 84 consecutive unnamed slots 2 to 85.
   */
  public static final int ATTRS_16842839_127_ATTR_2130969070 = 86;
  public static final int ATTRS_16842839_127_ATTR_2130969319 = 116;
  /**
   * Position 117 holds 2130969321. The id 2130969320 is not in this table; it is at position 16 of
   * ATTRS_16842970_17. So the positions stay contiguous while the ids skip one.
   */
  public static final int ATTRS_16842839_127_ATTR_2130969321 = 117;
  public static final int ATTRS_16842839_127_ATTR_2130969322 = 118;
  public static final int ATTRS_16842839_127_ATTR_2130969323 = 119;
  public static final int ATTRS_16842839_127_ATTR_2130969324 = 120;
  public static final int ATTRS_16842839_127_ATTR_2130969325 = 121;
  public static final int ATTRS_16842839_127_ATTR_2130969326 = 122;
  public static final int ATTRS_16842839_127_ATTR_2130969327 = 123;
  public static final int ATTRS_16842839_127_ATTR_2130969328 = 124;
  public static final int ATTRS_16842839_127_ATTR_2130969329 = 125;
  public static final int ATTRS_16842839_127_ATTR_2130969330 = 126;

  public static final int[] ATTRS_2130968619_1;
  public static final int ATTRS_2130968619_1_ATTR_2130968619 = 0;

  /**
   * Fully named; one smaller-valued id followed by three larger-valued ones.
   */
  public static final int[] ATTRS_16843015_4;
  public static final int ATTRS_16843015_4_ATTR_16843015 = 0;
  public static final int ATTRS_16843015_4_ATTR_2130968681 = 1;
  public static final int ATTRS_16843015_4_ATTR_2130968688 = 2;
  public static final int ATTRS_16843015_4_ATTR_2130968689 = 3;

  /**
   * All nine positions are named. 16842927 also heads the 30-entry ATTRS_16842927_30, but the two
   * tables share no other id.
   */
  public static final int[] ATTRS_16842927_9;
  public static final int ATTRS_16842927_9_ATTR_16842927 = 0;
  public static final int ATTRS_16842927_9_ATTR_16842948 = 1;
  public static final int ATTRS_16842927_9_ATTR_16843046 = 2;
  public static final int ATTRS_16842927_9_ATTR_16843047 = 3;
  public static final int ATTRS_16842927_9_ATTR_16843048 = 4;
  public static final int ATTRS_16842927_9_ATTR_2130968825 = 5;
  public static final int ATTRS_16842927_9_ATTR_2130968830 = 6;
  public static final int ATTRS_16842927_9_ATTR_2130969050 = 7;
  public static final int ATTRS_16842927_9_ATTR_2130969156 = 8;

  /**
   * Two consecutive ids, both named.
   */
  public static final int[] ATTRS_16843436_2;
  public static final int ATTRS_16843436_2_ATTR_16843436 = 0;
  public static final int ATTRS_16843436_2_ATTR_16843437 = 1;

  /**
   * Five of its six ids reappear in ATTRS_16842754_23; 16843232 does not. There, 16842766 sits at
   * 1 rather than 0 and the others shift by one or two, so positions differ by table.
   */
  public static final int[] ATTRS_16842766_6;
  public static final int ATTRS_16842766_6_ATTR_16842766 = 0;
  public static final int ATTRS_16842766_6_ATTR_16842960 = 1;
  public static final int ATTRS_16842766_6_ATTR_16843156 = 2;
  public static final int ATTRS_16842766_6_ATTR_16843230 = 3;
  public static final int ATTRS_16842766_6_ATTR_16843231 = 4;
  public static final int ATTRS_16842766_6_ATTR_16843232 = 5;

  /**
   * Every one of the 23 positions has a constant; thirteen smaller-valued ids at 0 to 12 precede
   * ten larger-valued ones at 13 to 22.
   */
  public static final int[] ATTRS_16842754_23;
  public static final int ATTRS_16842754_23_ATTR_16842754 = 0;
  public static final int ATTRS_16842754_23_ATTR_16842766 = 1;
  public static final int ATTRS_16842754_23_ATTR_16842960 = 2;
  public static final int ATTRS_16842754_23_ATTR_16843014 = 3;
  public static final int ATTRS_16842754_23_ATTR_16843156 = 4;
  public static final int ATTRS_16842754_23_ATTR_16843230 = 5;
  public static final int ATTRS_16842754_23_ATTR_16843231 = 6;
  public static final int ATTRS_16842754_23_ATTR_16843233 = 7;
  public static final int ATTRS_16842754_23_ATTR_16843234 = 8;
  public static final int ATTRS_16842754_23_ATTR_16843235 = 9;
  public static final int ATTRS_16842754_23_ATTR_16843236 = 10;
  public static final int ATTRS_16842754_23_ATTR_16843237 = 11;
  public static final int ATTRS_16842754_23_ATTR_16843375 = 12;
  public static final int ATTRS_16842754_23_ATTR_2130968589 = 13;
  public static final int ATTRS_16842754_23_ATTR_2130968609 = 14;
  public static final int ATTRS_16842754_23_ATTR_2130968611 = 15;
  public static final int ATTRS_16842754_23_ATTR_2130968621 = 16;
  public static final int ATTRS_16842754_23_ATTR_2130968783 = 17;
  public static final int ATTRS_16842754_23_ATTR_2130968934 = 18;
  public static final int ATTRS_16842754_23_ATTR_2130968935 = 19;
  public static final int ATTRS_16842754_23_ATTR_2130969059 = 20;
  public static final int ATTRS_16842754_23_ATTR_2130969152 = 21;
  public static final int ATTRS_16842754_23_ATTR_2130969296 = 22;

  /**
   * Nine entries, only four named; positions 0, 2, 3, 4 and 6 have no constant here.
   */
  public static final int[] ATTRS_16842926_9;
  public static final int ATTRS_16842926_9_ATTR_16843052 = 1;
  /**
   * Index 5 comes after 1 because slots 2 to 4 (16843053 to 16843055) have no constants.
   */
  public static final int ATTRS_16842926_9_ATTR_16843056 = 5;
  public static final int ATTRS_16842926_9_ATTR_2130969088 = 7;
  public static final int ATTRS_16842926_9_ATTR_2130969191 = 8;

  /**
   * Position 1, holding 16843465, is unnamed, so the second constant is 2.
   */
  public static final int[] ATTRS_16843126_3;
  public static final int ATTRS_16843126_3_ATTR_16843126 = 0;
  public static final int ATTRS_16843126_3_ATTR_2130969062 = 2;

  public static final int[] ATTRS_2130969063_2;
  public static final int ATTRS_2130969063_2_ATTR_2130969063 = 0;
  public static final int ATTRS_2130969063_2_ATTR_2130969069 = 1;

  /**
   * All 17 positions are named; four smaller-valued ids come first, then thirteen larger-valued
   * ones.
   */
  public static final int[] ATTRS_16842970_17;
  public static final int ATTRS_16842970_17_ATTR_16842970 = 0;
  public static final int ATTRS_16842970_17_ATTR_16843039 = 1;
  public static final int ATTRS_16842970_17_ATTR_16843296 = 2;
  public static final int ATTRS_16842970_17_ATTR_16843364 = 3;
  public static final int ATTRS_16842970_17_ATTR_2130968734 = 4;
  public static final int ATTRS_16842970_17_ATTR_2130968782 = 5;
  public static final int ATTRS_16842970_17_ATTR_2130968820 = 6;
  public static final int ATTRS_16842970_17_ATTR_2130968908 = 7;
  public static final int ATTRS_16842970_17_ATTR_2130968936 = 8;
  public static final int ATTRS_16842970_17_ATTR_2130968979 = 9;
  public static final int ATTRS_16842970_17_ATTR_2130969126 = 10;
  public static final int ATTRS_16842970_17_ATTR_2130969127 = 11;
  public static final int ATTRS_16842970_17_ATTR_2130969140 = 12;
  public static final int ATTRS_16842970_17_ATTR_2130969141 = 13;
  public static final int ATTRS_16842970_17_ATTR_2130969192 = 14;
  public static final int ATTRS_16842970_17_ATTR_2130969200 = 15;
  public static final int ATTRS_16842970_17_ATTR_2130969320 = 16;

  /**
   * Fully named; it holds 16843126, the first id of ATTRS_16843126_3, at position 1 instead of 0.
   */
  public static final int[] ATTRS_16842930_5;
  public static final int ATTRS_16842930_5_ATTR_16842930 = 0;
  public static final int ATTRS_16842930_5_ATTR_16843126 = 1;
  public static final int ATTRS_16842930_5_ATTR_16843131 = 2;
  public static final int ATTRS_16842930_5_ATTR_16843362 = 3;
  public static final int ATTRS_16842930_5_ATTR_2130969083 = 4;

  /**
   * All fourteen positions are named, with three smaller-valued ids before eleven larger-valued
   * ones.
   */
  public static final int[] ATTRS_16843044_14;
  public static final int ATTRS_16843044_14_ATTR_16843044 = 0;
  public static final int ATTRS_16843044_14_ATTR_16843045 = 1;
  public static final int ATTRS_16843044_14_ATTR_16843074 = 2;
  public static final int ATTRS_16843044_14_ATTR_2130969158 = 3;
  public static final int ATTRS_16843044_14_ATTR_2130969172 = 4;
  public static final int ATTRS_16843044_14_ATTR_2130969201 = 5;
  public static final int ATTRS_16843044_14_ATTR_2130969202 = 6;
  public static final int ATTRS_16843044_14_ATTR_2130969204 = 7;
  public static final int ATTRS_16843044_14_ATTR_2130969268 = 8;
  public static final int ATTRS_16843044_14_ATTR_2130969269 = 9;
  public static final int ATTRS_16843044_14_ATTR_2130969270 = 10;
  public static final int ATTRS_16843044_14_ATTR_2130969297 = 11;
  public static final int ATTRS_16843044_14_ATTR_2130969302 = 12;
  public static final int ATTRS_16843044_14_ATTR_2130969303 = 13;

  /**
   * Sixteen ids, with positions 6 to 9 (16843105 to 16843108) unnamed. Its last four ids also
   * occur at positions 15, 16, 19 and 20 of ATTRS_16842804_21, where none of them has a constant.
   */
  public static final int[] ATTRS_16842901_16;
  public static final int ATTRS_16842901_16_ATTR_16842901 = 0;
  public static final int ATTRS_16842901_16_ATTR_16842902 = 1;
  public static final int ATTRS_16842901_16_ATTR_16842903 = 2;
  public static final int ATTRS_16842901_16_ATTR_16842904 = 3;
  public static final int ATTRS_16842901_16_ATTR_16842906 = 4;
  public static final int ATTRS_16842901_16_ATTR_16842907 = 5;
  /**
   * Index jumps from 5 to 10 across the four unnamed slots.
   */
  public static final int ATTRS_16842901_16_ATTR_16843692 = 10;
  public static final int ATTRS_16842901_16_ATTR_16844165 = 11;
  public static final int ATTRS_16842901_16_ATTR_2130968894 = 12;
  public static final int ATTRS_16842901_16_ATTR_2130968903 = 13;
  public static final int ATTRS_16842901_16_ATTR_2130969231 = 14;
  public static final int ATTRS_16842901_16_ATTR_2130969260 = 15;

  /**
   * Thirty ids; only position 1, holding 16843072, lacks a constant. The run 2130968784 to
   * 2130968789 also occurs in the 29-entry table, two positions earlier there.
   */
  public static final int[] ATTRS_16842927_30;
  public static final int ATTRS_16842927_30_ATTR_16842927 = 0;
  public static final int ATTRS_16842927_30_ATTR_2130968682 = 2;
  public static final int ATTRS_16842927_30_ATTR_2130968742 = 3;
  public static final int ATTRS_16842927_30_ATTR_2130968743 = 4;
  public static final int ATTRS_16842927_30_ATTR_2130968784 = 5;
  public static final int ATTRS_16842927_30_ATTR_2130968785 = 6;
  public static final int ATTRS_16842927_30_ATTR_2130968786 = 7;
  public static final int ATTRS_16842927_30_ATTR_2130968787 = 8;
  /**
   * Same id as ATTRS_2130968633_29_ATTR_2130968788 but index 9 instead of 7, because five entries
   * precede the shared run here against three there.
   */
  public static final int ATTRS_16842927_30_ATTR_2130968788 = 9;
  public static final int ATTRS_16842927_30_ATTR_2130968789 = 10;
  public static final int ATTRS_16842927_30_ATTR_2130969021 = 11;
  public static final int ATTRS_16842927_30_ATTR_2130969022 = 12;
  public static final int ATTRS_16842927_30_ATTR_2130969045 = 13;
  public static final int ATTRS_16842927_30_ATTR_2130969051 = 14;
  public static final int ATTRS_16842927_30_ATTR_2130969054 = 15;
  public static final int ATTRS_16842927_30_ATTR_2130969055 = 16;
  public static final int ATTRS_16842927_30_ATTR_2130969083 = 17;
  public static final int ATTRS_16842927_30_ATTR_2130969193 = 18;
  public static final int ATTRS_16842927_30_ATTR_2130969194 = 19;
  public static final int ATTRS_16842927_30_ATTR_2130969195 = 20;
  public static final int ATTRS_16842927_30_ATTR_2130969279 = 21;
  public static final int ATTRS_16842927_30_ATTR_2130969281 = 22;
  public static final int ATTRS_16842927_30_ATTR_2130969282 = 23;
  public static final int ATTRS_16842927_30_ATTR_2130969283 = 24;
  public static final int ATTRS_16842927_30_ATTR_2130969284 = 25;
  public static final int ATTRS_16842927_30_ATTR_2130969285 = 26;
  public static final int ATTRS_16842927_30_ATTR_2130969286 = 27;
  public static final int ATTRS_16842927_30_ATTR_2130969287 = 28;
  public static final int ATTRS_16842927_30_ATTR_2130969288 = 29;

  /**
   * Five ids, with only positions 0 and 4 named; 16842970, 2130969065 and 2130969068 at positions
   * 1 to 3 have none.
   */
  public static final int[] ATTRS_16842752_5;
  public static final int ATTRS_16842752_5_ATTR_16842752 = 0;
  public static final int ATTRS_16842752_5_ATTR_2130969262 = 4;

  /**
   * Fully named; one smaller-valued id followed by two consecutive larger-valued ids.
   */
  public static final int[] ATTRS_16842964_3;
  public static final int ATTRS_16842964_3_ATTR_16842964 = 0;
  public static final int ATTRS_16842964_3_ATTR_2130968642 = 1;
  public static final int ATTRS_16842964_3_ATTR_2130968643 = 2;

  /**
   * 16842994 also heads ATTRS_16842994_8, and 16842960 appears at position 1 of ATTRS_16842766_6
   * and position 2 of ATTRS_16842754_23.
   */
  public static final int[] ATTRS_16842960_3;
  public static final int ATTRS_16842960_3_ATTR_16842960 = 0;
  public static final int ATTRS_16842960_3_ATTR_16842994 = 1;
  public static final int ATTRS_16842960_3_ATTR_16842995 = 2;
  
  /**
   * Runs once when the class is initialized, before any array field can be read, and assigns each
   * blank final array exactly once; the compiler rejects the class if a declared array is left
   * unassigned. The index constants are compile-time constants copied into calling code, so
   * changing one needs its callers rebuilt, while the arrays are read at run time.
   */
  static
  {
    // Each table is allocated with the length in its name and then filled slot by slot. A slot
    // left unwritten would stay 0, and writing past the length would throw during class
    // initialization, leaving the class unusable.
    ATTRS_2130968633_29 = new int[29];
    ATTRS_2130968633_29[0] = 2130968633;
    ATTRS_2130968633_29[1] = 2130968640;
    ATTRS_2130968633_29[2] = 2130968641;
    ATTRS_2130968633_29[3] = 2130968784;
    ATTRS_2130968633_29[4] = 2130968785;
    ATTRS_2130968633_29[5] = 2130968786;
    ATTRS_2130968633_29[6] = 2130968787;
    ATTRS_2130968633_29[7] = 2130968788;
    ATTRS_2130968633_29[8] = 2130968789;
    ATTRS_2130968633_29[9] = 2130968815;
    ATTRS_2130968633_29[10] = 2130968824;
    ATTRS_2130968633_29[11] = 2130968825;
    ATTRS_2130968633_29[12] = 2130968847;
    // Slot 13 is where ATTRS_2130968633_29_ATTR_2130968912 points; the same id lands at slot 3 of
    // the six-entry table built below.
    ATTRS_2130968633_29[13] = 2130968912;
    ATTRS_2130968633_29[14] = 2130968918;
    ATTRS_2130968633_29[15] = 2130968924;
    ATTRS_2130968633_29[16] = 2130968925;
    ATTRS_2130968633_29[17] = 2130968928;
    ATTRS_2130968633_29[18] = 2130968940;
    ATTRS_2130968633_29[19] = 2130968953;
    ATTRS_2130968633_29[20] = 2130969021;
    ATTRS_2130968633_29[21] = 2130969056;
    ATTRS_2130968633_29[22] = 2130969083;
    ATTRS_2130968633_29[23] = 2130969090;
    ATTRS_2130968633_29[24] = 2130969091;
    ATTRS_2130968633_29[25] = 2130969193;
    ATTRS_2130968633_29[26] = 2130969196;
    ATTRS_2130968633_29[27] = 2130969279;
    ATTRS_2130968633_29[28] = 2130969289;
    // The two single-id tables get one slot each, read with index 0.
    ATTRS_16842931_1 = new int[1];
    ATTRS_16842931_1[0] = 16842931;
    ATTRS_16843071_1 = new int[1];
    ATTRS_16843071_1[0] = 16843071;
    // Allocated separately from the 29-entry table even where the ids match, so the two tables are
    // distinct arrays.
    ATTRS_2130968633_6 = new int[6];
    ATTRS_2130968633_6[0] = 2130968633;
    ATTRS_2130968633_6[1] = 2130968640;
    ATTRS_2130968633_6[2] = 2130968741;
    ATTRS_2130968633_6[3] = 2130968912;
    ATTRS_2130968633_6[4] = 2130969196;
    ATTRS_2130968633_6[5] = 2130969289;
    ATTRS_2130968866_2 = new int[2];
    ATTRS_2130968866_2[0] = 2130968866;
    ATTRS_2130968866_2[1] = 2130968941;
    ATTRS_16842994_8 = new int[8];
    ATTRS_16842994_8[0] = 16842994;
    ATTRS_16842994_8[1] = 2130968683;
    ATTRS_16842994_8[2] = 2130968684;
    ATTRS_16842994_8[3] = 2130969009;
    ATTRS_16842994_8[4] = 2130969010;
    ATTRS_16842994_8[5] = 2130969053;
    ATTRS_16842994_8[6] = 2130969159;
    ATTRS_16842994_8[7] = 2130969161;
    ATTRS_16843033_4 = new int[4];
    ATTRS_16843033_4[0] = 16843033;
    ATTRS_16843033_4[1] = 2130969173;
    ATTRS_16843033_4[2] = 2130969277;
    ATTRS_16843033_4[3] = 2130969278;
    ATTRS_16843074_4 = new int[4];
    ATTRS_16843074_4[0] = 16843074;
    ATTRS_16843074_4[1] = 2130969274;
    ATTRS_16843074_4[2] = 2130969275;
    ATTRS_16843074_4[3] = 2130969276;
    ATTRS_16842804_7 = new int[7];
    ATTRS_16842804_7[0] = 16842804;
    ATTRS_16842804_7[1] = 16843117;
    ATTRS_16842804_7[2] = 16843118;
    ATTRS_16842804_7[3] = 16843119;
    ATTRS_16842804_7[4] = 16843120;
    ATTRS_16842804_7[5] = 16843666;
    ATTRS_16842804_7[6] = 16843667;
    // The ids written at slots 15, 16, 19 and 20 are the ones that have no constant above.
    ATTRS_16842804_21 = new int[21];
    ATTRS_16842804_21[0] = 16842804;
    ATTRS_16842804_21[1] = 2130968628;
    ATTRS_16842804_21[2] = 2130968629;
    ATTRS_16842804_21[3] = 2130968630;
    ATTRS_16842804_21[4] = 2130968631;
    ATTRS_16842804_21[5] = 2130968632;
    ATTRS_16842804_21[6] = 2130968832;
    ATTRS_16842804_21[7] = 2130968833;
    ATTRS_16842804_21[8] = 2130968834;
    ATTRS_16842804_21[9] = 2130968835;
    ATTRS_16842804_21[10] = 2130968837;
    ATTRS_16842804_21[11] = 2130968838;
    ATTRS_16842804_21[12] = 2130968839;
    ATTRS_16842804_21[13] = 2130968840;
    ATTRS_16842804_21[14] = 2130968889;
    ATTRS_16842804_21[15] = 2130968894;
    ATTRS_16842804_21[16] = 2130968903;
    ATTRS_16842804_21[17] = 2130968974;
    ATTRS_16842804_21[18] = 2130969003;
    ATTRS_16842804_21[19] = 2130969231;
    ATTRS_16842804_21[20] = 2130969260;
    // All 127 slots are written one by one, from 0 to 126. The ids increase but are not
    // contiguous; for example, 2130968588 at slot 14 is followed by 2130968590.
    ATTRS_16842839_127 = new int[127];
    ATTRS_16842839_127[0] = 16842839;
    ATTRS_16842839_127[1] = 16842926;
    ATTRS_16842839_127[2] = 2130968576;
    ATTRS_16842839_127[3] = 2130968577;
    ATTRS_16842839_127[4] = 2130968578;
    ATTRS_16842839_127[5] = 2130968579;
    ATTRS_16842839_127[6] = 2130968580;
    ATTRS_16842839_127[7] = 2130968581;
    ATTRS_16842839_127[8] = 2130968582;
    ATTRS_16842839_127[9] = 2130968583;
    ATTRS_16842839_127[10] = 2130968584;
    ATTRS_16842839_127[11] = 2130968585;
    ATTRS_16842839_127[12] = 2130968586;
    ATTRS_16842839_127[13] = 2130968587;
    ATTRS_16842839_127[14] = 2130968588;
    ATTRS_16842839_127[15] = 2130968590;
    ATTRS_16842839_127[16] = 2130968591;
    ATTRS_16842839_127[17] = 2130968592;
    ATTRS_16842839_127[18] = 2130968593;
    ATTRS_16842839_127[19] = 2130968594;
    ATTRS_16842839_127[20] = 2130968595;
    ATTRS_16842839_127[21] = 2130968596;
    ATTRS_16842839_127[22] = 2130968597;
    ATTRS_16842839_127[23] = 2130968598;
    ATTRS_16842839_127[24] = 2130968599;
    ATTRS_16842839_127[25] = 2130968600;
    ATTRS_16842839_127[26] = 2130968601;
    ATTRS_16842839_127[27] = 2130968602;
    ATTRS_16842839_127[28] = 2130968603;
    ATTRS_16842839_127[29] = 2130968604;
    ATTRS_16842839_127[30] = 2130968605;
    ATTRS_16842839_127[31] = 2130968606;
    ATTRS_16842839_127[32] = 2130968607;
    ATTRS_16842839_127[33] = 2130968608;
    ATTRS_16842839_127[34] = 2130968612;
    ATTRS_16842839_127[35] = 2130968613;
    ATTRS_16842839_127[36] = 2130968614;
    ATTRS_16842839_127[37] = 2130968615;
    ATTRS_16842839_127[38] = 2130968616;
    ATTRS_16842839_127[39] = 2130968627;
    ATTRS_16842839_127[40] = 2130968660;
    ATTRS_16842839_127[41] = 2130968676;
    ATTRS_16842839_127[42] = 2130968677;
    ATTRS_16842839_127[43] = 2130968678;
    ATTRS_16842839_127[44] = 2130968679;
    ATTRS_16842839_127[45] = 2130968680;
    ATTRS_16842839_127[46] = 2130968686;
    ATTRS_16842839_127[47] = 2130968687;
    ATTRS_16842839_127[48] = 2130968705;
    ATTRS_16842839_127[49] = 2130968712;
    ATTRS_16842839_127[50] = 2130968747;
    ATTRS_16842839_127[51] = 2130968748;
    ATTRS_16842839_127[52] = 2130968749;
    ATTRS_16842839_127[53] = 2130968750;
    ATTRS_16842839_127[54] = 2130968751;
    ATTRS_16842839_127[55] = 2130968752;
    ATTRS_16842839_127[56] = 2130968753;
    ATTRS_16842839_127[57] = 2130968761;
    ATTRS_16842839_127[58] = 2130968762;
    ATTRS_16842839_127[59] = 2130968769;
    ATTRS_16842839_127[60] = 2130968796;
    ATTRS_16842839_127[61] = 2130968821;
    ATTRS_16842839_127[62] = 2130968822;
    ATTRS_16842839_127[63] = 2130968823;
    ATTRS_16842839_127[64] = 2130968829;
    ATTRS_16842839_127[65] = 2130968831;
    ATTRS_16842839_127[66] = 2130968842;
    ATTRS_16842839_127[67] = 2130968843;
    ATTRS_16842839_127[68] = 2130968844;
    ATTRS_16842839_127[69] = 2130968845;
    ATTRS_16842839_127[70] = 2130968846;
    ATTRS_16842839_127[71] = 2130968924;
    ATTRS_16842839_127[72] = 2130968939;
    ATTRS_16842839_127[73] = 2130969005;
    ATTRS_16842839_127[74] = 2130969006;
    ATTRS_16842839_127[75] = 2130969007;
    ATTRS_16842839_127[76] = 2130969008;
    ATTRS_16842839_127[77] = 2130969011;
    ATTRS_16842839_127[78] = 2130969012;
    ATTRS_16842839_127[79] = 2130969013;
    ATTRS_16842839_127[80] = 2130969014;
    ATTRS_16842839_127[81] = 2130969015;
    ATTRS_16842839_127[82] = 2130969016;
    ATTRS_16842839_127[83] = 2130969017;
    ATTRS_16842839_127[84] = 2130969018;
    ATTRS_16842839_127[85] = 2130969019;
    // Slot 86 is the only named position between 2 and 115.
    ATTRS_16842839_127[86] = 2130969070;
    ATTRS_16842839_127[87] = 2130969071;
    ATTRS_16842839_127[88] = 2130969072;
    ATTRS_16842839_127[89] = 2130969082;
    ATTRS_16842839_127[90] = 2130969084;
    ATTRS_16842839_127[91] = 2130969128;
    ATTRS_16842839_127[92] = 2130969130;
    ATTRS_16842839_127[93] = 2130969131;
    ATTRS_16842839_127[94] = 2130969132;
    ATTRS_16842839_127[95] = 2130969142;
    ATTRS_16842839_127[96] = 2130969143;
    ATTRS_16842839_127[97] = 2130969144;
    ATTRS_16842839_127[98] = 2130969145;
    ATTRS_16842839_127[99] = 2130969170;
    ATTRS_16842839_127[100] = 2130969171;
    ATTRS_16842839_127[101] = 2130969203;
    ATTRS_16842839_127[102] = 2130969242;
    ATTRS_16842839_127[103] = 2130969244;
    ATTRS_16842839_127[104] = 2130969245;
    ATTRS_16842839_127[105] = 2130969246;
    ATTRS_16842839_127[106] = 2130969248;
    ATTRS_16842839_127[107] = 2130969249;
    ATTRS_16842839_127[108] = 2130969250;
    ATTRS_16842839_127[109] = 2130969251;
    ATTRS_16842839_127[110] = 2130969255;
    ATTRS_16842839_127[111] = 2130969256;
    ATTRS_16842839_127[112] = 2130969291;
    ATTRS_16842839_127[113] = 2130969292;
    ATTRS_16842839_127[114] = 2130969293;
    ATTRS_16842839_127[115] = 2130969294;
    // From this slot to the end of the table every slot has a constant, the named run 116 to 126.
    ATTRS_16842839_127[116] = 2130969319;
    ATTRS_16842839_127[117] = 2130969321;
    ATTRS_16842839_127[118] = 2130969322;
    ATTRS_16842839_127[119] = 2130969323;
    ATTRS_16842839_127[120] = 2130969324;
    ATTRS_16842839_127[121] = 2130969325;
    ATTRS_16842839_127[122] = 2130969326;
    ATTRS_16842839_127[123] = 2130969327;
    ATTRS_16842839_127[124] = 2130969328;
    ATTRS_16842839_127[125] = 2130969329;
    ATTRS_16842839_127[126] = 2130969330;
    ATTRS_2130968619_1 = new int[1];
    ATTRS_2130968619_1[0] = 2130968619;
    ATTRS_16843015_4 = new int[4];
    ATTRS_16843015_4[0] = 16843015;
    ATTRS_16843015_4[1] = 2130968681;
    ATTRS_16843015_4[2] = 2130968688;
    ATTRS_16843015_4[3] = 2130968689;
    ATTRS_16842927_9 = new int[9];
    ATTRS_16842927_9[0] = 16842927;
    ATTRS_16842927_9[1] = 16842948;
    ATTRS_16842927_9[2] = 16843046;
    ATTRS_16842927_9[3] = 16843047;
    ATTRS_16842927_9[4] = 16843048;
    ATTRS_16842927_9[5] = 2130968825;
    ATTRS_16842927_9[6] = 2130968830;
    ATTRS_16842927_9[7] = 2130969050;
    ATTRS_16842927_9[8] = 2130969156;
    ATTRS_16843436_2 = new int[2];
    ATTRS_16843436_2[0] = 16843436;
    ATTRS_16843436_2[1] = 16843437;
    ATTRS_16842766_6 = new int[6];
    ATTRS_16842766_6[0] = 16842766;
    ATTRS_16842766_6[1] = 16842960;
    ATTRS_16842766_6[2] = 16843156;
    ATTRS_16842766_6[3] = 16843230;
    ATTRS_16842766_6[4] = 16843231;
    ATTRS_16842766_6[5] = 16843232;
    // Thirteen smaller-valued ids are written first, then ten larger-valued ones from slot 13,
    // keeping the whole table ascending.
    ATTRS_16842754_23 = new int[23];
    ATTRS_16842754_23[0] = 16842754;
    ATTRS_16842754_23[1] = 16842766;
    ATTRS_16842754_23[2] = 16842960;
    ATTRS_16842754_23[3] = 16843014;
    ATTRS_16842754_23[4] = 16843156;
    ATTRS_16842754_23[5] = 16843230;
    ATTRS_16842754_23[6] = 16843231;
    ATTRS_16842754_23[7] = 16843233;
    ATTRS_16842754_23[8] = 16843234;
    ATTRS_16842754_23[9] = 16843235;
    ATTRS_16842754_23[10] = 16843236;
    ATTRS_16842754_23[11] = 16843237;
    ATTRS_16842754_23[12] = 16843375;
    ATTRS_16842754_23[13] = 2130968589;
    ATTRS_16842754_23[14] = 2130968609;
    ATTRS_16842754_23[15] = 2130968611;
    ATTRS_16842754_23[16] = 2130968621;
    ATTRS_16842754_23[17] = 2130968783;
    ATTRS_16842754_23[18] = 2130968934;
    ATTRS_16842754_23[19] = 2130968935;
    ATTRS_16842754_23[20] = 2130969059;
    ATTRS_16842754_23[21] = 2130969152;
    ATTRS_16842754_23[22] = 2130969296;
    // Slots 2 to 4 and 6 are written even though no constant names them. Dropping them would move
    // 2130969088 and 2130969191 off positions 7 and 8, which their constants give.
    ATTRS_16842926_9 = new int[9];
    ATTRS_16842926_9[0] = 16842926;
    ATTRS_16842926_9[1] = 16843052;
    ATTRS_16842926_9[2] = 16843053;
    ATTRS_16842926_9[3] = 16843054;
    ATTRS_16842926_9[4] = 16843055;
    ATTRS_16842926_9[5] = 16843056;
    ATTRS_16842926_9[6] = 16843057;
    ATTRS_16842926_9[7] = 2130969088;
    ATTRS_16842926_9[8] = 2130969191;
    ATTRS_16843126_3 = new int[3];
    ATTRS_16843126_3[0] = 16843126;
    ATTRS_16843126_3[1] = 16843465;
    ATTRS_16843126_3[2] = 2130969062;
    ATTRS_2130969063_2 = new int[2];
    ATTRS_2130969063_2[0] = 2130969063;
    ATTRS_2130969063_2[1] = 2130969069;
    ATTRS_16842970_17 = new int[17];
    ATTRS_16842970_17[0] = 16842970;
    ATTRS_16842970_17[1] = 16843039;
    ATTRS_16842970_17[2] = 16843296;
    ATTRS_16842970_17[3] = 16843364;
    ATTRS_16842970_17[4] = 2130968734;
    ATTRS_16842970_17[5] = 2130968782;
    ATTRS_16842970_17[6] = 2130968820;
    ATTRS_16842970_17[7] = 2130968908;
    ATTRS_16842970_17[8] = 2130968936;
    ATTRS_16842970_17[9] = 2130968979;
    ATTRS_16842970_17[10] = 2130969126;
    ATTRS_16842970_17[11] = 2130969127;
    ATTRS_16842970_17[12] = 2130969140;
    ATTRS_16842970_17[13] = 2130969141;
    ATTRS_16842970_17[14] = 2130969192;
    ATTRS_16842970_17[15] = 2130969200;
    ATTRS_16842970_17[16] = 2130969320;
    ATTRS_16842930_5 = new int[5];
    ATTRS_16842930_5[0] = 16842930;
    ATTRS_16842930_5[1] = 16843126;
    ATTRS_16842930_5[2] = 16843131;
    ATTRS_16842930_5[3] = 16843362;
    ATTRS_16842930_5[4] = 2130969083;
    ATTRS_16843044_14 = new int[14];
    ATTRS_16843044_14[0] = 16843044;
    ATTRS_16843044_14[1] = 16843045;
    ATTRS_16843044_14[2] = 16843074;
    ATTRS_16843044_14[3] = 2130969158;
    ATTRS_16843044_14[4] = 2130969172;
    ATTRS_16843044_14[5] = 2130969201;
    ATTRS_16843044_14[6] = 2130969202;
    ATTRS_16843044_14[7] = 2130969204;
    ATTRS_16843044_14[8] = 2130969268;
    ATTRS_16843044_14[9] = 2130969269;
    ATTRS_16843044_14[10] = 2130969270;
    ATTRS_16843044_14[11] = 2130969297;
    ATTRS_16843044_14[12] = 2130969302;
    ATTRS_16843044_14[13] = 2130969303;
    // Slots 6 to 9 hold four consecutive ids without constants; the named positions 10 to 15 rely
    // on those slots staying in place.
    ATTRS_16842901_16 = new int[16];
    ATTRS_16842901_16[0] = 16842901;
    ATTRS_16842901_16[1] = 16842902;
    ATTRS_16842901_16[2] = 16842903;
    ATTRS_16842901_16[3] = 16842904;
    ATTRS_16842901_16[4] = 16842906;
    ATTRS_16842901_16[5] = 16842907;
    ATTRS_16842901_16[6] = 16843105;
    ATTRS_16842901_16[7] = 16843106;
    ATTRS_16842901_16[8] = 16843107;
    ATTRS_16842901_16[9] = 16843108;
    ATTRS_16842901_16[10] = 16843692;
    ATTRS_16842901_16[11] = 16844165;
    ATTRS_16842901_16[12] = 2130968894;
    ATTRS_16842901_16[13] = 2130968903;
    ATTRS_16842901_16[14] = 2130969231;
    ATTRS_16842901_16[15] = 2130969260;
    // Slot 1 (16843072) is the only unnamed entry of this table.
    ATTRS_16842927_30 = new int[30];
    ATTRS_16842927_30[0] = 16842927;
    ATTRS_16842927_30[1] = 16843072;
    ATTRS_16842927_30[2] = 2130968682;
    ATTRS_16842927_30[3] = 2130968742;
    ATTRS_16842927_30[4] = 2130968743;
    ATTRS_16842927_30[5] = 2130968784;
    ATTRS_16842927_30[6] = 2130968785;
    ATTRS_16842927_30[7] = 2130968786;
    ATTRS_16842927_30[8] = 2130968787;
    ATTRS_16842927_30[9] = 2130968788;
    ATTRS_16842927_30[10] = 2130968789;
    ATTRS_16842927_30[11] = 2130969021;
    ATTRS_16842927_30[12] = 2130969022;
    ATTRS_16842927_30[13] = 2130969045;
    ATTRS_16842927_30[14] = 2130969051;
    ATTRS_16842927_30[15] = 2130969054;
    ATTRS_16842927_30[16] = 2130969055;
    ATTRS_16842927_30[17] = 2130969083;
    ATTRS_16842927_30[18] = 2130969193;
    ATTRS_16842927_30[19] = 2130969194;
    ATTRS_16842927_30[20] = 2130969195;
    ATTRS_16842927_30[21] = 2130969279;
    ATTRS_16842927_30[22] = 2130969281;
    ATTRS_16842927_30[23] = 2130969282;
    ATTRS_16842927_30[24] = 2130969283;
    ATTRS_16842927_30[25] = 2130969284;
    ATTRS_16842927_30[26] = 2130969285;
    ATTRS_16842927_30[27] = 2130969286;
    ATTRS_16842927_30[28] = 2130969287;
    ATTRS_16842927_30[29] = 2130969288;
    // Slots 1 to 3 are unnamed, but 2130969262 must stay at slot 4, the position its constant
    // gives.
    ATTRS_16842752_5 = new int[5];
    ATTRS_16842752_5[0] = 16842752;
    ATTRS_16842752_5[1] = 16842970;
    ATTRS_16842752_5[2] = 2130969065;
    ATTRS_16842752_5[3] = 2130969068;
    ATTRS_16842752_5[4] = 2130969262;
    ATTRS_16842964_3 = new int[3];
    ATTRS_16842964_3[0] = 16842964;
    ATTRS_16842964_3[1] = 2130968642;
    ATTRS_16842964_3[2] = 2130968643;
    // Last table built; once it is filled, class initialization completes and every array is ready
    // to read.
    ATTRS_16842960_3 = new int[3];
    ATTRS_16842960_3[0] = 16842960;
    ATTRS_16842960_3[1] = 16842994;
    ATTRS_16842960_3[2] = 16842995;
  }
}
