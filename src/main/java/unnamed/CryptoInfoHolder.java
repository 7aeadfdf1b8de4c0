/*
 * Holds the decryption parameters for one sample and mirrors them into a platform
 * MediaCodec.CryptoInfo when the SDK level allows. Callers fill everything through set, which
 * stores the public fields and then, on Jelly Bean and later, copies them into the one CryptoInfo
 * this object owns; on Nougat and later the encrypt and skip block pattern is also applied through
 * the nested helper. getCryptoInfo returns that same instance every time, so its contents change
 * with each set call, and it is null below Jelly Bean.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.os.Build;

import com.google.android.exoplayer2.util.Util;

public final class CryptoInfoHolder {

    private final MediaCodec.CryptoInfo info;
    private final PatternHolderV24 patternHolder;

    
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private MediaCodec.CryptoInfo createCryptoInfo() {
        return new MediaCodec.CryptoInfo();
    }

    
    public int[] clearBytes;
    
    public int[] encryptedBytes;
    
    public byte[] key;
    
    public byte[] iv;
    
    public int mode;
    
    public int encryptBlocks;
    
    public int skipBlocks;

    
    public int numSubSamples;

    public CryptoInfoHolder() {
        // CryptoInfo is only available from Jelly Bean and pattern support only from Nougat, so
        // each object is created only when the SDK level allows it.
        info = Util.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? createCryptoInfo() : null;
        patternHolder = Util.SDK_INT >= Build.VERSION_CODES.N ? new PatternHolderV24(info) : null;
    }

    
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void applyToCryptoInfo() {
        info.numSubSamples = numSubSamples;
        info.numBytesOfClearData = clearBytes;
        info.numBytesOfEncryptedData = encryptedBytes;
        info.key = key;
        info.iv = iv;
        info.mode = mode;
        if (Util.SDK_INT >= Build.VERSION_CODES.N) {
            patternHolder.setPattern(encryptBlocks, skipBlocks);
        }
    }

    
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public MediaCodec.CryptoInfo getCryptoInfo() {
        return info;
    }

    
    /**
     * Keeps the Pattern type, available from API 24, behind the version check in the constructor.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private static final class PatternHolderV24 {

        private final MediaCodec.CryptoInfo info;
        private final MediaCodec.CryptoInfo.Pattern pattern;

        private PatternHolderV24(MediaCodec.CryptoInfo info) {
            this.info = info;
            // One Pattern is allocated up front and reused by every setPattern call.
            pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
        }

        private void setPattern(int blocksToEncrypt, int blocksToSkip) {
            pattern.set(blocksToEncrypt, blocksToSkip);
            info.setPattern(pattern);
        }

    }
    
    /**
     * The arrays are stored by reference, not copied, so later changes by the caller also show up
     * in the CryptoInfo.
     */
    public void set(int numSubSamples, int[] numBytesOfClearData,
                    int[] numBytesOfEncryptedData, byte[] key, byte[] iv, int mode, int encryptBlocks,
                    int skipBlocks) {
        this.numSubSamples = numSubSamples;
        this.clearBytes = numBytesOfClearData;
        this.encryptedBytes = numBytesOfEncryptedData;
        this.key = key;
        this.iv = iv;
        this.mode = mode;
        this.encryptBlocks = encryptBlocks;
        this.skipBlocks = skipBlocks;
        if (Util.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            applyToCryptoInfo();
        }
    }


}
