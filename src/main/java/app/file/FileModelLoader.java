package app.file;

import java.io.File;

import app.imageload.Options;
import app.imageload.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

/**
 * A  resource decoder that always matches and returns the input data itself.
 *
 */
public class FileModelLoader implements ResourceDecoder<File, File> {



  /**
   * Returns true.
   *
   * @param model The model.
   * @param options The options to use when loading the model.
   */
  @Override
  public boolean handles(File model, Options options) {
    // Accepts every File and ignores options, so this decoder never declines a model.
    return true;
  }

  /**
   * Returns a new {@link FileResource} holding the model.
   *
   * @param model    The model to load data for.
   * @param width    The target width in pixels.
   * @param height   The target height in pixels.
   * @param options  The options.
   */
  @Override
  public Resource<File> decode(File model, int width, int height, Options options) {
    // Width, height and options are ignored; only the model is passed on.
    return new FileResource(model);
  }





}
