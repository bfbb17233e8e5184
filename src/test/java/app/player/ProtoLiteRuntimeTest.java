package app.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;

public class ProtoLiteRuntimeTest {
    @Test
    public void zigZagDecodesSignedValues() {
        assertEquals(0, ZigZag.decodeZigZag(0));
        assertEquals(-1, ZigZag.decodeZigZag(1));
        assertEquals(1, ZigZag.decodeZigZag(2));
        assertEquals(Integer.MIN_VALUE, ZigZag.decodeZigZag(-1));
        assertEquals(Long.MAX_VALUE, ZigZag.decodeZigZag(-2L));
        assertEquals(Long.MIN_VALUE, ZigZag.decodeZigZag(-1L));
    }

    private static byte[] write(String text) throws Exception {
        StringCache cache = new StringCache();
        cache.value = text;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new StringFieldSerializer(new ProtoEncoder(), cache).write(new CodedOutput(out));
        return out.toByteArray();
    }

    @Test
    public void stringFieldIsWrittenAsNestedFieldWithVarintLengths() throws Exception {
        char[] chars = new char[200];
        Arrays.fill(chars, 'a');
        byte[] bytes = write(new String(chars));
        // field 6 length-delimited, length 203 as a two-byte varint, then field 1 with length 200
        assertArrayEquals(new byte[] {0x32, (byte) 0xCB, 0x01, 0x0A, (byte) 0xC8, 0x01, 'a'}, Arrays.copyOf(bytes, 7));
        assertEquals(206, bytes.length);
        assertArrayEquals(new byte[] {0x32, 0x02, 0x0A, 0x00}, write(null));
    }

    @Test
    public void builtMessageStaysUnchangedWhenItsBuilderGoesOn() {
        FavouriteList.Builder builder = FavouriteList.newBuilder().setName("a").addItem(new FavouriteEntry.Builder());
        FavouriteList first = builder.build();
        builder.setName("b").addItem(new FavouriteEntry.Builder()).setTimestamp(7);
        FavouriteList second = builder.build();
        assertEquals("a", first.getName());
        assertEquals(1, first.getItemsCount());
        assertEquals(0, first.getTimestamp());
        assertEquals("b", second.getName());
        assertEquals(2, second.getItemsCount());
        assertEquals(7, second.getTimestamp());
        assertEquals(0, FavouriteList.getDefaultInstance().getItemsCount());
    }

    @Test
    public void clearedFlagsReadAsTheirDefault() {
        ProtoConfig config = new ProtoConfig();
        ProtoConfig.setFlags(config, new ProtoAccount());
        ProtoConfig.clearFlags(config);
        assertSame(ProtoAccount.getDefaultInstance(), config.getFlags());
    }

    @Test
    public void smallSortedMapKeepsOrderAcrossListAndOverflow() {
        SortedEntryMap map = new SortedEntryMap(2);
        map.put(5, "e");
        map.put(1, "a");
        map.put(3, "c");
        assertEquals(2, map.entries.size());
        assertEquals("e", map.get(5));
        java.util.Set<java.util.Map.Entry<Comparable, Object>> entries = map.entrySet();
        assertTrue(entries.add(new java.util.AbstractMap.SimpleEntry<>(4, "d")));
        assertFalse(entries.add(new java.util.AbstractMap.SimpleEntry<>(4, "d")));
        assertFalse(entries.remove(new java.util.AbstractMap.SimpleEntry<>(3, "x")));
        StringBuilder keys = new StringBuilder();
        java.util.Iterator<java.util.Map.Entry<Comparable, Object>> it = entries.iterator();
        while (it.hasNext()) {
            java.util.Map.Entry<Comparable, Object> entry = it.next();
            keys.append(entry.getKey());
            if (entry.getKey().equals(1)) {
                it.remove();
            }
        }
        assertEquals("1345", keys.toString());
        assertEquals(3, map.size());
        assertEquals(java.util.Arrays.asList(3, 4), java.util.Arrays.asList(map.entries.get(0).getKey(), map.entries.get(1).getKey()));
    }

    @Test
    public void compositeFactoryAsksItsFactoriesInOrder() {
        MessageTypeInfo info = () -> "info";
        MessageFactory strings = new MessageFactory() {
            @Override
            public boolean isSupported(Class<?> clazz) {
                return clazz == String.class;
            }

            @Override
            public MessageTypeInfo factoryFor(Class<?> clazz) {
                return info;
            }
        };
        CompositeMessageFactory factory = new CompositeMessageFactory(new NoneTypeFactory(), strings);
        assertTrue(factory.isSupported(String.class));
        assertSame(info, factory.factoryFor(String.class));
        assertFalse(factory.isSupported(Integer.class));
        assertThrows(UnsupportedOperationException.class, () -> factory.factoryFor(Integer.class));
    }
}
