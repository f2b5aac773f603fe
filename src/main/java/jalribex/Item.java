/*
 * Immutable value describing one file with its two URIs, type, name, id, size and timestamp, which
 * can travel between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle fields in the same order, equals and hashCode cover all eight fields, and ordering
 * uses only the preview URI.
 */
package jalribex;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class Item implements Parcelable, Comparable<Item> {
    public final File file;
    public final Uri uri;
    public final Uri previewUri;
    public final String type;
    public final String name;
    public final long id;
    public final long size;
    public final long timestamp;

    /**
     * Placeholder with every reference null and -1 in each numeric field; ItemRegistry stores it
     * to reserve a slot.
     */
    public static Item empty() {
        return new Item(null, null, null, null, null, -1, -1, -1);
    }

    /**
     * The third parameter, named uri, becomes previewUri, while fileUri becomes the uri field.
     */
    public Item(File file, Uri fileUri, Uri uri, String type, String name, long id, long size, long timestamp) {
        this.file = file;
        this.uri = fileUri;
        this.previewUri = uri;
        this.type = type;
        this.name = name;
        this.id = id;
        this.size = size;
        this.timestamp = timestamp;
    }

    /**
     * Reads in exactly the order writeToParcel writes: file, uri, type, name, previewUri, id,
     * size, timestamp. Swapping two reads would silently put values into the wrong fields.
     */
    public Item(Parcel in) {
        file = (File) in.readSerializable();
        uri = in.readParcelable(Item.class.getClassLoader());
        type = in.readString();
        name = in.readString();
        previewUri = in.readParcelable(Item.class.getClassLoader());
        id = in.readLong();
        size = in.readLong();
        timestamp = in.readLong();
    }

    public File getFile() {
        return file;
    }


    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Uri getPreviewUri() {
        return previewUri;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns the stored URI for the file.
     *
     * @return  The file URI.
     */
    public Uri getUri() {
        return uri;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getSize() {
        return size;
    }

    @Override
    public int compareTo(Item o) {
        return previewUri.compareTo(o.getPreviewUri());
    }

    public static final Parcelable.Creator<Item> CREATOR = new Parcelable.Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(file);
        dest.writeParcelable(uri, flags);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeParcelable(previewUri, flags);
        dest.writeLong(id);
        dest.writeLong(size);
        dest.writeLong(timestamp);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses an exact class match rather than instanceof, so an instance of a subclass never
        // equals an Item.
        if (o == null || Item.class != o.getClass()) return false;

        Item item = (Item) o;

        if (id != item.id) return false;
        if (size != item.size) return false;
        if (timestamp != item.timestamp) return false;
        if (file != null ? !file.equals(item.file) : item.file != null) return false;
        if (uri != null ? !uri.equals(item.uri) : item.uri != null) return false;
        if (previewUri != null ? !previewUri.equals(item.previewUri) : item.previewUri != null)
            return false;
        if (type != null ? !type.equals(item.type) : item.type != null) return false;
        return name != null ? name.equals(item.name) : item.name == null;
    }

    @Override
    public int hashCode() {
        int result = file != null ? file.hashCode() : 0;
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        result = 31 * result + (previewUri != null ? previewUri.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        // Folds each long into an int by XORing its high and low halves. For example, id
        // 4294967297 (2^32 + 1) gives 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (size ^ (size >>> 32));
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

}
