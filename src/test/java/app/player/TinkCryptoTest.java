package app.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KmsClient;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECGenParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.ChaCha20ParameterSpec;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class TinkCryptoTest {
    /**
     * Fills start, start + 1, … modulo 256, e.g. bytes(3, 40) is {40, 41, 42}, giving distinct
     * non-zero key material.
     */
    private static byte[] bytes(int length, int start) {
        byte[] b = new byte[length];
        for (int i = 0; i < length; i++) {
            b[i] = (byte) (start + i);
        }
        return b;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    @Test
    public void chaCha20EncryptsLikeTheJdkAndDecryptsBack() throws Exception {
        byte[] key = bytes(32, 0);
        byte[] nonce = bytes(12, 40);
        byte[] plain = bytes(150, 7);
        Cipher jdk = Cipher.getInstance("ChaCha20", "SunJCE");
        // The initial block counter 1 must match the second argument of ChaCha20IetfCipher.
        jdk.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "ChaCha20"), new ChaCha20ParameterSpec(nonce, 1));
        byte[] expected = jdk.doFinal(plain);

        ChaCha20IetfCipher cipher = new ChaCha20IetfCipher(key, 1);
        // Input is the 12-byte nonce followed by the data; output is the ciphertext alone, with no
        // nonce prefix.
        byte[] encrypted = cipher.crypt(concat(nonce, plain));
        assertArrayEquals(expected, encrypted);
        // ChaCha20 is a stream cipher, so running the same operation on the ciphertext restores
        // the plaintext.
        assertArrayEquals(plain, cipher.crypt(concat(nonce, encrypted)));

        // Anything shorter than the 12-byte nonce is rejected.
        assertThrows(GeneralSecurityException.class, () -> cipher.crypt(new byte[11]));
        // Only 32-byte keys are accepted.
        assertThrows(InvalidKeyException.class, () -> new ChaCha20IetfCipher(new byte[16], 1));
    }

    @Test
    public void aesGcmDecryptsNonceCiphertextAndTagAndChecksTheAssociatedData() throws Exception {
        byte[] key = bytes(16, 3);
        byte[] iv = bytes(12, 90);
        byte[] aad = "header".getBytes(StandardCharsets.UTF_8);
        Cipher jdk = Cipher.getInstance("AES/GCM/NoPadding");
        // A 128-bit tag, which the JDK appends after the ciphertext.
        jdk.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        jdk.updateAAD(aad);
        // The layout is iv, ciphertext, tag: the form the decrypter takes.
        byte[] sealed = concat(iv, jdk.doFinal("secret text".getBytes(StandardCharsets.UTF_8)));

        AesGcmDecrypter decrypter = new AesGcmDecrypter(key);
        assertEquals("secret text", new String(decrypter.decrypt(sealed, aad), StandardCharsets.UTF_8));
        // Different associated data fails the tag check.
        assertThrows(GeneralSecurityException.class, () -> decrypter.decrypt(sealed, new byte[] {1}));
        // 27 bytes is one short of the minimum of 12 (iv) + 16 (tag) = 28.
        assertThrows(GeneralSecurityException.class, () -> decrypter.decrypt(new byte[27], aad));
        // 20 bytes is not an AES key length (16, 24 or 32).
        assertThrows(IllegalArgumentException.class, () -> new AesGcmDecrypter(new byte[20]));
    }

    private static EcPrivateKeyData keyData(int curve, byte[] value) {
        // The salt {9, 8} is expected back unchanged on the decrypter.
        CurveParams curveParams = new CurveParams(curve, 3, ByteBlock.copyFrom(new byte[] {9, 8}));
        HybridParams params = new HybridParams(curveParams, new DemParams("aead"), 1);
        return new EcPrivateKeyData(new EcPublicKeyData(params), ByteBlock.copyFrom(value));
    }

    @Test
    public void ecPrivateKeyIsParsedIntoAHybridDecrypter() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        // toByteArray is two's complement and may add a leading zero byte (33 bytes), which the
        // parser must accept.
        BigInteger secret = ((ECPrivateKey) generator.generateKeyPair().getPrivate()).getS();
        EcPrivateKeyParser parser = new EcPrivateKeyParser(HybridDecrypter.class);

        HybridDecrypter decrypter = (HybridDecrypter) parser.getPrimitive(keyData(2, secret.toByteArray()));
        assertEquals(secret, decrypter.privateKey.getS());
        assertEquals(256, decrypter.privateKey.getParams().getCurve().getField().getFieldSize());
        assertEquals("HmacSha256", decrypter.hmacAlgorithm);
        assertArrayEquals(new byte[] {9, 8}, decrypter.salt);
        assertEquals("aead", decrypter.demHelper.aeadTemplate);
        // The same key with curve 7 is rejected.
        assertThrows(GeneralSecurityException.class, () -> parser.getPrimitive(keyData(7, secret.toByteArray())));
    }

    @Test
    public void keysetIsConvertedToChannelListInOrder() {
        PlaylistProto playlist = PlaylistProto.getDefaultInstance().createBuilder().build();
        // The count and the items are copied across; items keep the order they were added in
        // (flags 1, then 2).
        PlaylistProto.setCount(playlist, 5);
        for (int flags = 1; flags <= 2; flags++) {
            ConfigDefaults item = new DefaultConfigBinder().build();
            ConfigDefaults.setFlags(item, flags);
            PlaylistProto.addItems(playlist, item);
        }
        ChannelListProto list = ProtoConverter.buildMessage(playlist);
        assertEquals(5, list.getCount());
        assertEquals(2, list.getChannelsList().size());
        assertEquals(1, list.getChannelsList().get(0).getFlags());
        assertEquals(2, list.getChannelsList().get(1).getFlags());
    }

    @Test
    public void keyMessageIsSerializedToItsProtoAndOnlyEmptyDataParses() {
        OptionsMessage message = OptionsMessage.getDefaultInstance().createBuilder().build();
        OptionsMessage.setPayload(message, ByteBlock.copyFrom(new byte[] {1, 2, 3}));
        ProtoSerializer serializer = new ProtoSerializer(new Validator(), OptionsMessage.class);
        OptionsProto proto = (OptionsProto) serializer.serialize(message);
        assertArrayEquals(new byte[] {1, 2, 3}, proto.getPayload().toByteArray());
        // Reference equality: the header is shared with the message, not copied.
        assertTrue(proto.getHeader() == message.header());
        assertTrue(proto.getInitialized());
        // Empty data parses to an empty payload; any non-empty input is rejected.
        assertEquals(0, serializer.parse(ByteBlock.EMPTY).payload().size());
        assertThrows(IllegalArgumentException.class, () -> serializer.parse(ByteBlock.copyFrom(new byte[] {8, 1})));
    }

    @Test
    public void kmsClientIsFoundByKeyUri() throws Exception {
        KmsClient client = new KmsClient() {
            @Override
            public boolean doesSupport(String keyUri) {
                return keyUri.startsWith("test-kms://");
            }

            @Override
            public KmsClient withCredentials(String credentialPath) {
                return this;
            }

            @Override
            public KmsClient withDefaultCredentials() {
                return this;
            }

            @Override
            public Aead getAead(String keyUri) {
                return null;
            }
        };
        // The registry list is static and shared, so the client is removed in finally to keep
        // other tests unaffected.
        KmsClientRegistry.clients.add(client);
        try {
            assertTrue(KmsClientRegistry.getClient("test-kms://key") == client);
            // A URI no client supports throws rather than returning null.
            assertThrows(GeneralSecurityException.class, () -> KmsClientRegistry.getClient("other://key"));
        } finally {
            KmsClientRegistry.clients.remove(client);
        }
    }
}
