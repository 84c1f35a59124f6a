/*
 * Uploads finished recordings on one background thread, one at a time in submission order. Each
 * upload reads the whole PCM file, encrypts it and posts a JSON body with the record's metadata.
 * The outcome goes to the UploadListener, which must be set before upload() because every path
 * calls it.
 */
package com.didi.sdk.audiorecorder.helper;

import com.didi.sdk.audiorecorder.model.RecordResult;
import com.didi.sdk.audiorecorder.util.AppId;
import com.didi.sdk.audiorecorder.util.Base64Util;
import com.didi.sdk.audiorecorder.util.Logger;
import com.didi.sdk.audiorecorder.util.RsaEncryptor;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Uploads finished records. The audio is AES-encrypted with a fresh key, and that key is sent
 * RSA-encrypted with the recorder's public key, so only the server can read the audio.
 */
public class AudioUploader {

    public interface UploadListener {
        void onUploadSuccess(RecordResult recordResult);

        void onUploadFailure(RecordResult recordResult, int errNo, Throwable throwable);
    }

    /**
     * Error number passed on exceptions. A response with no errno also reports -1, through the
     * optInt default.
     */
    public static final int ERR_IO = -1;
    private final String uploadUrl;
    private final Logger logger;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private UploadListener listener;

    public AudioUploader(String uploadUrl, Logger logger) {
        this.uploadUrl = uploadUrl;
        this.logger = logger;
    }

    public void setUploadListener(UploadListener listener) {
        this.listener = listener;
    }

    public void upload(final RecordResult result) {
        executor.execute(() -> {
            try {
                // A new AES key and a random 16-byte IV are made for every upload. CBC needs an IV
                // the size of the AES block, and the IV travels next to the RSA-wrapped key so the
                // receiver can decrypt.
                SecretKey key = KeyGenerator.getInstance("AES").generateKey();
                byte[] iv = new byte[16];
                new SecureRandom().nextBytes(iv);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
                // The whole file is read into memory and encrypted in one doFinal. At 32,000 bytes
                // per second, a 60-second record is 1,920,000 bytes, plus up to 16 bytes of
                // padding, then grows by a third in Base64.
                byte[] body = cipher.doFinal(Files.readAllBytes(Paths.get(result.getFilePath())));

                // Duration is whole seconds from RecordResult. Key, iv and audio are NO_WRAP
                // Base64, so the JSON strings contain no line breaks.
                JSONObject request = new JSONObject()
                        .put("app_id", AppId.getAppId())
                        .put("record_id", result.getRecordId())
                        .put("order_id", result.getOrderId())
                        .put("duration", result.getDuration())
                        .put("key", Base64Util.encode(RsaEncryptor.encrypt(key.getEncoded())))
                        .put("iv", Base64Util.encode(iv))
                        .put("audio", Base64Util.encode(body));
                HttpURLConnection conn = (HttpURLConnection) new URL(uploadUrl).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream os = conn.getOutputStream()) {
                    os.write(request.toString().getBytes("UTF-8"));
                }
                int code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    listener.onUploadFailure(result, code, null);
                    return;
                }
                JSONObject json;
                try (InputStream in = conn.getInputStream()) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    // A blocking read into a non-empty buffer returns at least one byte or -1, so
                    // this loop ends only at end of stream.
                    for (int n; (n = in.read(buf)) > 0; ) {
                        bytes.write(buf, 0, n);
                    }
                    json = new JSONObject(bytes.toString("UTF-8"));
                }
                // Only errno 0 goes on to read data.url. A missing data object or url throws
                // JSONException, which the catch reports as ERR_IO.
                int errno = json.optInt("errno", -1);
                if (errno != 0) {
                    listener.onUploadFailure(result, errno, null);
                    return;
                }
                result.setUploadUrl(json.getJSONObject("data").getString("url"));
                listener.onUploadSuccess(result);
            } catch (Exception e) {
                // Any exception, from key generation, file reading, the network or JSON, is logged
                // and reported with ERR_IO and the exception itself.
                logger.logError("upload failed " + result.getRecordId(), e);
                listener.onUploadFailure(result, ERR_IO, e);
            }
        });
    }
}
