// Stand-in for Glide DefaultOnHeaderDecodedListener: asks for the requested size when one is given.
package decoders;

import android.graphics.ImageDecoder;

public final class DecoderListener implements ImageDecoder.OnHeaderDecodedListener {
    private final int width, height;

    public DecoderListener(int width, int height, loading.Options options) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        if (width > 0 && height > 0) {
            decoder.setTargetSize(width, height);
        }
    }
}
