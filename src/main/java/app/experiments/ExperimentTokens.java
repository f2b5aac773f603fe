/*
 * Holds a named set of experiment tokens and gives it value equality, a readable text form and
 * parcel writing. The set is one byte array, five groups of byte arrays and an int array. equals
 * and hashCode compare the groups as sorted Base64 string lists and the ints as a sorted list, so
 * element order inside those arrays is ignored, while name and direct must match exactly.
 * writeToParcel stores the fields under ids 2 to 9, which ExperimentTokensCreator reads back by
 * the same ids.
 */
package app.experiments;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Set of experiment tokens that can be written to and read from a {@link Parcel}.
 */
public class ExperimentTokens extends AbstractParcelable {

    /**
     * Android reads this static CREATOR to rebuild instances from a parcel; it delegates to
     * ExperimentTokensCreator.
     */
    public static final Parcelable.Creator<ExperimentTokens> CREATOR = new ExperimentTokensCreator();

    /**
     * Shared zero-length group array, passed for four of the groups of the instance built in the
     * static block.
     */
    public static final byte[][] byteArrays = new byte[0][];

    public final byte[] direct;

    public final byte[][] directs;

    public final byte[][] gaia;

    public final byte[][] except;

    public final byte[][] after;

    public final byte[][] always;

    public final String name;

    public final int[] weak;

    static {
        new ExperimentTokens("", null, byteArrays, byteArrays, byteArrays, byteArrays, null, null);
        new ExperimentTokensCache();
        new ExperimentTokensLoader();
        new ExperimentTokensReader();
        new ExperimentTokensWriter();
    }

    /**
     * Stores the caller's arrays without copying, so later changes to those arrays show through
     * this object's final fields.
     */
    public ExperimentTokens(String name, byte[] direct, byte[][] gaia, byte[][] except, byte[][] after, byte[][] always, int[] weak, byte[][] directs) {

        this.name = name;
        this.direct = direct;
        this.gaia = gaia;
        this.except = except;
        this.after = after;
        this.always = always;
        this.weak = weak;
        this.directs = directs;
    }

    /**
     * Encodes each array with Base64 flags 3 (NO_PADDING | NO_WRAP) and sorts the strings, giving
     * an order-free form for equals and hashCode. For example, {[2],[1]} becomes ["AQ", "Ag"].
     * Null input yields an empty list, so a null group equals an empty one, while duplicates are
     * kept, so {[1],[1]} differs from {[1]}.
     */
    public static List<String> toSortedBase64List(byte[][] inputByteArray) {
        if (inputByteArray == null) {
            return Collections.emptyList();
        }

        ArrayList<String> listEncoded = new ArrayList<String>(inputByteArray.length);
        int inputByte = inputByteArray.length;
        for (int i = 0; i < inputByte; i++) {
            listEncoded.add(Base64.encodeToString(inputByteArray[i], 3));
        }
        Collections.sort(listEncoded);
        return listEncoded;
    }

    /**
     * Appends "label=" and then either null or the Base64 strings in stored order, each quoted and
     * separated by commas; for example, [[1],[2]] under GAIA gives GAIA=('AQ', 'Ag'). Unlike
     * equals, this keeps the stored order.
     */
    public static void appendByteArrays(StringBuilder outputStringBuilder, String flags, byte[][] rawBytes) {
        outputStringBuilder.append(flags);
        outputStringBuilder.append("=");
        if (rawBytes == null) {
            outputStringBuilder.append("null");
        } else {
            outputStringBuilder.append("(");

            int bytesCount = rawBytes.length;
            int counter = 0;
            // True only before the first element, so ", " goes between elements and never in front
            // of the first.
            boolean appendByteNewLine = true;
            while (counter < bytesCount) {
                if (!appendByteNewLine) {
                    outputStringBuilder.append(", ");
                }

                appendByteNewLine = false;
                outputStringBuilder.append("'");
                outputStringBuilder.append(Base64.encodeToString(rawBytes[counter], 3));
                outputStringBuilder.append("'");
                counter++;
            }

            outputStringBuilder.append(")");
        }
    }

    /**
     * Boxes and sorts the ints so that order is ignored; {3,1} and {1,3} both become [1, 3], and
     * null becomes an empty list, which equals an empty array.
     */
    public static List<Integer> toSortedIntList(int[] rawValue) {
        if (rawValue == null) {
            return Collections.emptyList();
        }

        List<Integer> integerRawValue = new ArrayList<>(rawValue.length);
        for (int value : rawValue) {
            integerRawValue.add(value);
        }
        Collections.sort(integerRawValue);

        return integerRawValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ExperimentTokens) {
            ExperimentTokens other = (ExperimentTokens) obj;
            // Arrays.equals treats two null directs as equal. Every call rebuilds the sorted lists
            // for both sides, so the cost grows with the number of tokens.
            return ObjectUtils.objectsEqual(this.name, other.name)
                    && Arrays.equals(this.direct, other.direct)
                    && ObjectUtils.objectsEqual(toSortedBase64List(this.gaia), toSortedBase64List(other.gaia))
                    && ObjectUtils.objectsEqual(toSortedBase64List(this.except), toSortedBase64List(other.except))
                    && ObjectUtils.objectsEqual(toSortedBase64List(this.after), toSortedBase64List(other.after))
                    && ObjectUtils.objectsEqual(toSortedBase64List(this.always), toSortedBase64List(other.always))
                    && ObjectUtils.objectsEqual(toSortedIntList(this.weak), toSortedIntList(other.weak))
                    && ObjectUtils.objectsEqual(toSortedBase64List(this.directs), toSortedBase64List(other.directs));
        }
        // Covers null as well, since instanceof is false for null.
        return false;
    }


    @Override
    public int hashCode() {
        // Hashes the same normalized forms that equals compares, so equal objects hash alike;
        // direct contributes its content hash, not its identity.
        return Arrays.hashCode(new Object[] {this.name, Arrays.hashCode(this.direct),
                toSortedBase64List(this.gaia), toSortedBase64List(this.except), toSortedBase64List(this.after),
                toSortedBase64List(this.always), toSortedIntList(this.weak), toSortedBase64List(this.directs)});
    }

    @Override
    public String toString() {
        StringBuilder output = new StringBuilder("ExperimentTokens");
        output.append("(");

        // A non-null name is wrapped in single quotes, so "abc" prints as 'abc'.
        String wrappedName;
        if (this.name == null) {
            wrappedName = "null";
        } else {
            String value = String.valueOf(this.name);
            if (value.length() != 0) {
                wrappedName = "'".concat(value);
            } else {
                wrappedName = new String("'");
            }
            StringBuilder resultBuilder = new StringBuilder(wrappedName.length());
            resultBuilder.append(wrappedName);
            resultBuilder.append("'");
            wrappedName = resultBuilder.toString();
        }
        output.append(wrappedName);
        output.append(", ");
        output.append("direct");
        output.append("=");

        // direct prints as null or as its quoted Base64 text, using the same flags as the groups.
        if (this.direct == null) {
            output.append("null");
        } else {
            output.append("'");
            output.append(Base64.encodeToString(this.direct, 3));
            output.append("'");
        }
        output.append(", ");
        appendByteArrays(output, "GAIA", this.gaia);
        output.append(", ");
        appendByteArrays(output, "PSEUDO", this.except);
        output.append(", ");
        appendByteArrays(output, "ALWAYS", this.after);
        output.append(", ");
        appendByteArrays(output, "OTHER", this.always);
        output.append(", ");
        output.append("weak");
        output.append("=");
        if (this.weak == null) {
            output.append("null");
        } else {

            // The ints print in stored order, so {3,1} gives (3, 1).
            output.append("(");
            int weakCount = this.weak.length;
            int counter = 0;
            boolean wrapLine = true;
            while (counter < weakCount) {
                int weakValue = this.weak[counter];
                if (!wrapLine) {
                    output.append(", ");
                }
                wrapLine = false;
                output.append(weakValue);
                counter++;
            }

            output.append(")");
        }
        output.append(", ");
        appendByteArrays(output, "directs", this.directs);
        output.append(")");
        return output.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The value returned here is passed to finishField after the last field, so every field
        // write has to happen between these two calls.
        int fieldHeader = ParcelWriter.beginObjectHeader(out);

        // These ids must match the cases in ExperimentTokensCreator; changing only one side sends
        // that field to the reader's skip branch and leaves it null.
        ParcelWriter.writeString(out, 2, name, false);

        ParcelWriter.writeByteArray(out, 3, direct, false);
        ParcelWriter.writeByteArrayArray(out, 4, gaia, false);
        ParcelWriter.writeByteArrayArray(out, 5, except, false);
        ParcelWriter.writeByteArrayArray(out, 6, after, false);
        ParcelWriter.writeByteArrayArray(out, 7, always, false);
        ParcelWriter.writeIntArray(out, 8, weak, false);
        ParcelWriter.writeByteArrayArray(out, 9, directs, false);

        ParcelWriter.finishField(out, fieldHeader);
    }
}
