package com.obvadex.ads.mediation.integral.mid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Pools byte arrays up to a total of mSizeLimit bytes. mBuffersBySize stays sorted by length, and
 * mRecentBuffers keeps return order for eviction.
 */
public class ByteArrayPool {
    public static final Comparator<byte[]> BUF_COMPARATOR = new Comparator<byte[]>() {
        @Override
        public int compare(byte[] bArr, byte[] bArr2) {
            // Lengths are never negative, so this subtraction cannot overflow.
            return bArr.length - bArr2.length;
        }
    };
    public final List<byte[]> mBuffersBySize = new ArrayList<>(64);
    public int mCurrentSize = 0;
    public final List<byte[]> mRecentBuffers = new ArrayList<>();
    public final int mSizeLimit;

    public ByteArrayPool(int i) {
        this.mSizeLimit = i;
    }

    public synchronized void returnBuffer(byte[] bArr) {
        if (bArr != null) {
            // An array longer than the whole limit is never pooled.
            if (bArr.length <= this.mSizeLimit) {
                this.mRecentBuffers.add(bArr);
                int binarySearch = Collections.binarySearch(this.mBuffersBySize, bArr, BUF_COMPARATOR);
                if (binarySearch < 0) {
                    binarySearch = -binarySearch - 1;
                }
                this.mBuffersBySize.add(binarySearch, bArr);
                this.mCurrentSize += bArr.length;
                // Drop the oldest buffers until the pool fits its size limit
                while (this.mCurrentSize > this.mSizeLimit) {
                    byte[] remove = this.mRecentBuffers.remove(0);
                    // Array equality is identity, so this drops exactly the evicted array.
                    this.mBuffersBySize.remove(remove);
                    this.mCurrentSize -= remove.length;
                }
            }
        }
    }

    /**
     * Hands out the smallest pooled array of at least i bytes, which may be longer than asked. For
     * example, with 512 and 4096 pooled, a request for 1000 gets the 4096 array. If none fits, a
     * new array is made.
     */
    public synchronized byte[] getBuffer(int i) {
        for (int i2 = 0; i2 < this.mBuffersBySize.size(); i2++) {
            byte[] bArr = this.mBuffersBySize.get(i2);
            if (bArr.length >= i) {
                this.mCurrentSize -= bArr.length;
                this.mBuffersBySize.remove(i2);
                this.mRecentBuffers.remove(bArr);
                return bArr;
            }
        }
        return new byte[i];
    }
}
