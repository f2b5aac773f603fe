/*
 * Exercises image-loading parts on their own. Options are checked with plain defaults, null
 * defaults and a cache-key updater. Image headers are sniffed through ImageHeaderParserUtils with
 * Glide's DefaultImageHeaderParser, on streams that support mark and on streams that do not.
 * UnitTransformation and FileModelLoader are shown to hand back the very objects they were given.
 * The digest check shows that, among these options, only the one with an updater adds bytes to the
 * disk cache key.
 */
package app.imageload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.file.FileModelLoader;
import app.resource.SimpleResource;
import app.resource.UnitTransformation;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageCoreTest {

    @Test
    public void optionsReturnSetValuesAndDefaults() throws Exception {
        Option<Integer> size = Option.withDefaultValue("size", 7);
        Option<String> hashed = Option.withUpdater("hashed", "x",
                (key, value, digest) -> digest.update(value.getBytes(Key.CHARSET)));
        Option<String> none = Option.withNullDefault("none");
        Options options = new Options().set(hashed, "v");
        // size was never set, so it yields its default of 7. none yields null.
        assertEquals(Integer.valueOf(7), options.get(size));
        assertNull(options.get(none));
        assertEquals("v", options.get(hashed));
        // An explicit null is stored and read back in place of the default 7.
        options.set(size, null);
        assertNull(options.get(size));

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(digest);
        // The digest must equal SHA-256 of "v" alone. So size, now null and without an updater,
        // adds nothing, and hashed adds only its value.
        assertTrue(MessageDigest.isEqual(MessageDigest.getInstance("SHA-256").digest("v".getBytes(Key.CHARSET)), digest.digest()));

        Options copy = new Options();
        // putAll copies every entry, and equality compares the stored options and values.
        copy.putAll(options);
        assertEquals(options, copy);
    }

    /**
     * When markable is false, the wrapper reports markSupported as false, so getType sees a stream
     * it cannot mark and reset.
     */
    private static ImageType sniff(byte[] bytes, boolean markable) throws Exception {
        InputStream in = new ByteArrayInputStream(bytes);
        if (!markable) {
            in = new FilterInputStream(in) {
                @Override
                public boolean markSupported() {
                    return false;
                }
            };
        }
        List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
        return ImageHeaderParserUtils.getType(parsers, in, new LruArrayPool());
    }

    @Test
    public void headerSniffingTellsPngAndJpegFromTheirFirstBytes() throws Exception {
        byte[] png = new byte[32];
        // The PNG signature fills the first eight bytes, and the rest of the 32 bytes stay zero.
        System.arraycopy(new byte[] {(byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A}, 0, png, 0, 8);
        byte[] jpeg = new byte[32];
        // A JPEG starts with FF D8, followed by the FF that opens the next marker.
        jpeg[0] = (byte) 0xFF;
        jpeg[1] = (byte) 0xD8;
        jpeg[2] = (byte) 0xFF;
        assertEquals(ImageType.PNG, sniff(png, true));
        assertEquals(ImageType.JPEG, sniff(jpeg, false));
        assertEquals(ImageType.UNKNOWN, sniff("just some text, not an image".getBytes(), false));
        // With no parsers the result is UNKNOWN, and the null stream and null pool cause no
        // failure.
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(Collections.emptyList(), null, null));
    }

    @Test
    public void unitTransformationAndFileDecoderHandBackTheirInput() throws Exception {
        Resource<String> resource = new SimpleResource<>("image");
        // transform returns the same resource object, with a null context and a 1 by 1 size.
        assertSame(resource, UnitTransformation.<String>get().transform(null, resource, 1, 1));

        File file = new File("photo.jpg");
        FileModelLoader loader = new FileModelLoader();
        // The file need not exist on disk. handles accepts it, and decode wraps that same File
        // instance.
        assertTrue(loader.handles(file, new Options()));
        assertSame(file, loader.decode(file, 10, 10, new Options()).get());
    }
}
