/*
 * Declares read access to several settings. These are flags, a size limit, three k_2 option
 * objects, image and video lists, and lookups of items related to a given item.
 */
package jalribex;

import java.util.List;

import zendesk.belvedere.k_2;

public interface Storage {

    boolean isAllowMultiple();

    List<Item> getImages();

    boolean isSaveToFolder();

    List<Item> getVideos();

    k_2 getCameraOptions();

    boolean isCompressed();

    long getMaxSize();

    k_2 getOutputOptions();

    k_2 getPreviewOptions();

    boolean isMultiSelect();

    List<Item> getItemsFor(Item video);

    List<Item> getFilesFor(Item item);

}
