/*
 * Builds a 16-byte identifier from an address, the current second, the process id and a shared
 * counter, then renders it as 32 lowercase hex characters.
 */
package com.sdk.poibase;

import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

import com.peltelin.driver.util.ServiceUtils;

public class ObjectIdGenerator {

    /**
     * Starts at a random value. getAndIncrement is atomic across threads and wraps from
     * Integer.MAX_VALUE to MIN_VALUE.
     */
    private static final AtomicInteger counter = new AtomicInteger(new SecureRandom().nextInt());

    private ObjectIdGenerator() {
    }

    public static String generateId(InetAddress address) {
        byte[] id = new byte[16];
        byte[] addressBytes;

        if (address != null) {
            addressBytes = ServiceUtils.toAddressBytes(address);
        } else {
            // With no address, bytes 0 to 3 come from four SecureRandom bytes instead.
            addressBytes = new byte[4];
            SecureRandom random = new SecureRandom();
            random.nextBytes(addressBytes);
        }

        System.arraycopy(addressBytes, 0, id, 0, addressBytes.length);

        // Seconds, pid and counter always fill bytes 4 to 15, overwriting the tail of longer addresses
        int seconds = (int) (System.currentTimeMillis() / 1000 & 0xffffffff);
        // The cast keeps the low 32 bits of the seconds, split big-endian: 0x5F3E1A2B gives bytes
        // 5F 3E 1A 2B.
        id[4] = (byte) (seconds >> 24 & 0xff);
        id[5] = (byte) (seconds >> 16 & 0xff);
        id[6] = (byte) (seconds >> 8 & 0xff);
        id[7] = (byte) (seconds & 0xff);
        int pid = android.os.Process.myPid();
        id[8] = (byte) (pid >> 24 & 0xff);
        id[9] = (byte) (pid >> 16 & 0xff);
        id[10] = (byte) (pid >> 8 & 0xff);
        id[11] = (byte) (pid & 0xff);

        int count = counter.getAndIncrement();
        id[12] = (byte) (count >> 24 & 0xff);
        id[13] = (byte) (count >> 16 & 0xff);
        id[14] = (byte) (count >> 8 & 0xff);
        id[15] = (byte) (count & 0xff);
        return toHex(id);
    }

    private static String toHex(byte[] bytes) {
        int length = bytes.length;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; ++i) {
            // Masking with 0xff turns a negative byte such as -1 into 255, printed as ff rather
            // than a sign-extended value.
            builder.append(String.format("%02x", bytes[i] & 0xff));
        }
        return builder.toString();
    }
}
