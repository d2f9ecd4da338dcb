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
        public int compare(byte[] lhs, byte[] rhs) {
            // Lengths are never negative, so this subtraction cannot overflow.
            return lhs.length - rhs.length;
        }
    };
    public final List<byte[]> mBuffersBySize = new ArrayList<>(64);
    public int mCurrentSize = 0;
    public final List<byte[]> mRecentBuffers = new ArrayList<>();
    public final int mSizeLimit;

    public ByteArrayPool(int sizeLimit) {
        this.mSizeLimit = sizeLimit;
    }

    public synchronized void returnBuffer(byte[] buf) {
        if (buf != null) {
            // An array longer than the whole limit is never pooled.
            if (buf.length <= this.mSizeLimit) {
                this.mRecentBuffers.add(buf);
                int pos = Collections.binarySearch(this.mBuffersBySize, buf, BUF_COMPARATOR);
                if (pos < 0) {
                    pos = -pos - 1;
                }
                this.mBuffersBySize.add(pos, buf);
                this.mCurrentSize += buf.length;
                // Drop the oldest buffers until the pool fits its size limit
                while (this.mCurrentSize > this.mSizeLimit) {
                    byte[] evicted = this.mRecentBuffers.remove(0);
                    // Array equality is identity, so this drops exactly the evicted array.
                    this.mBuffersBySize.remove(evicted);
                    this.mCurrentSize -= evicted.length;
                }
            }
        }
    }

    /**
     * Hands out the smallest pooled array of at least len bytes, which may be longer than asked.
     * For example, with 512 and 4096 pooled, a request for 1000 gets the 4096 array. If none fits,
     * a new array is made.
     */
    public synchronized byte[] getBuffer(int len) {
        for (int index = 0; index < this.mBuffersBySize.size(); index++) {
            byte[] buf = this.mBuffersBySize.get(index);
            if (buf.length >= len) {
                this.mCurrentSize -= buf.length;
                this.mBuffersBySize.remove(index);
                this.mRecentBuffers.remove(buf);
                return buf;
            }
        }
        return new byte[len];
    }
}
