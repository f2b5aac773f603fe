/*
 * Holds a flat table of public static final int constants, named after Java keywords or single
 * letters, for other code to read by name, with no methods or state. All but the last three are
 * int literals, which makes them compile-time constants that the Java compiler copies into each
 * class that reads them. A value changed here therefore reaches a caller only after that caller is
 * recompiled. The last three instead take their values from fields of the imported R class.
 */
package app.res;

import com.sharingos.guyoyo.R;

/**
 * Declared final and with no constructor of its own, so it gets the implicit public no-argument
 * constructor, and an instance would carry no state.
 */
public final class KeywordAttrs
{
    static public final int attrA = 2130969203;
    static public final int abstractAttr = 2130969128;
    static public final int attrB = 2130969227;
    static public final int breakAttr = 2130968731;
    static public final int attrC = 2130969243;
    static public final int caseAttr = 2130968663;
    static public final int catchAttr = 2130968750;
    static public final int classAttr = 2130968751;
    static public final int constAttr = 2130968754;
    static public final int continueAttr = 2130969164;
    static public final int attrD = 2130969259;
    static public final int defaultAttr = 2130969031;
    static public final int doAttr = 2130968624;
    static public final int attrE = 2130969262;
    static public final int elseAttr = 2130968664;
    static public final int extendsAttr = 2130969040;
    static public final int attrF = 2130969292;
    static public final int finalAttr = 2130968759;
    static public final int finallyAttr = 2130969042;
    static public final int forAttr = 2130968645;
    static public final int attrG = 2130969317;
    static public final int gotoAttr = 2130968705;
    static public final int ifAttr = 2130968627;
    static public final int implementsAttr = 2130969183;
    static public final int importAttr = 2130968846;
    static public final int instanceofAttr = 2130969184;
    static public final int interfaceAttr = 2130969167;
    static public final int nativeAttr = 2130968848;
    static public final int newAttr = 2130968661;
    static public final int packageAttr = 2130969043;
    static public final int privateAttr = 2130969057;
    static public final int protectedAttr = 2130969181;
    static public final int publicAttr = 2130968849;
    static public final int returnAttr = 2130968876;
    static public final int staticAttr = 2130968892;
    static public final int strictfpAttr = 2130969165;
    static public final int superAttr = 2130968761;
    static public final int switchAttr = 2130968944;
    static public final int synchronizedAttr = 2130969185;
    static public final int thisAttr = 2130968716;
    static public final int throwAttr = 2130968764;
    static public final int throwsAttr = 2130969030;
    static public final int transientAttr = 2130969182;
    static public final int tryAttr = 2130968662;
    static public final int volatileAttr = 2130969166;
    static public final int whileAttr = 2130968768;
    /**
     * These three copy R.attr fields rather than literals, so their values follow the R class. The
     * names here also differ from the R entries they map onto, for example colorScalerBlend reads
     * R.attr.elevationOverlayColor.
     */
    static public final int colorScalerEnabled = R.attr.elevationOverlayEnabled;
    static public final int colorScalerBlend = R.attr.elevationOverlayColor;
    static public final int colorScalerHighlight = R.attr.colorSurface;
}
