/*
 * Drives SpliceInfoDecoder with hand-built SCTE-35 sections and checks the command object each
 * decode yields: time signals, splice inserts, splice schedules with their parcel round trip, and
 * null, private and unknown commands. The section helper packs a pts_adjustment and a command into
 * the byte layout the decoder reads. Each test decodes through one decoder field, so any state the
 * decoder keeps between calls, such as its timestamp adjuster, carries across that test's decodes.
 * Command bytes are given as ints so values above 0x7F need no casts.
 */
package app.scte35;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand;

import app.timing.TimedEntry;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SCTE-35 splice_info_section decoding (times in 90 kHz ticks; unset is C.TIME_UNSET). */
@RunWith(RobolectricTestRunner.class)
public class SpliceInfoDecoderTest {
    /**
     * Equal to Long.MIN_VALUE + 1, written out so the assertions compare plain longs.
     */
    private static final long UNSET = -9223372036854775807L;

    /**
     * JUnit creates a new test instance for each test, so the decoder's state persists across
     * decodes within one test but not between tests.
     */
    private final SpliceInfoDecoder decoder = new SpliceInfoDecoder();

    /** A section: 14 header bytes (pts_adjustment, command length and type), the command, a 4-byte CRC. */
    private static ByteBuffer section(long ptsAdjustment, int type, int... command) {
        // Example: a five-byte time signal gives 14 + 5 + 4 = 23 bytes; the CRC and the header
        // bytes not set below stay zero.
        byte[] b = new byte[14 + command.length + 4];
        b[1] = (byte) 0xB0;
        // Bit 32 of the 33-bit adjustment goes in the low bit of byte 4; e.g. 0x100000002 puts 1
        // here.
        b[4] = (byte) ((ptsAdjustment >> 32) & 1);
        // Writes the low 32 bits big-endian into bytes 5 to 8 with shifts 24, 16, 8 and 0, so
        // 0x100000002 gives 00 00 00 02.
        for (int i = 0; i < 4; i++) {
            b[5 + i] = (byte) (ptsAdjustment >> (24 - 8 * i));
        }
        // splice_command_length is 12 bits: its high four sit in the low nibble of byte 11 and its
        // low eight in byte 12, where the byte cast keeps only those eight.
        b[11] = (byte) ((command.length >> 8) & 0x0F);
        b[12] = (byte) command.length;
        // splice_command_type; these tests use 0x00, 0x04, 0x05, 0x06, 0xFF and the unknown 0x07.
        b[13] = (byte) type;
        for (int i = 0; i < command.length; i++) {
            b[14 + i] = (byte) command[i];
        }
        return ByteBuffer.wrap(b);
    }

    /**
     * Builds the entry the decoder takes its timing from; the adjuster test shows elapsedMillis
     * shifting the playback position by its value.
     */
    private static TimedEntry entry(long timeUs, long elapsed) {
        TimedEntry entry = new TimedEntry(0);
        entry.timeUs = timeUs;
        entry.elapsedMillis = elapsed;
        return entry;
    }

    /**
     * Zero time and zero offset, so playback positions equal the pts converted from 90 kHz ticks.
     */
    private Metadata decode(ByteBuffer section) {
        return decoder.decode(entry(0, 0), section);
    }

    @Test
    public void decodesTimeSignal() {
        // pts_time 90000 ticks is one second after the stream start.
        Metadata metadata = decode(section(0, 0x06, 0x80, 0x00, 0x01, 0x5F, 0x90));
        // In the command, 0x80 sets time_specified_flag with pts bit 32 clear, and 0x00015F90 is
        // 90000.
        assertEquals(1, metadata.length());
        TimeSignalCommand command = (TimeSignalCommand) metadata.get(0);
        assertEquals(90000, command.ptsTime);
        // 90000 ticks * 1_000_000 / 90000 = 1_000_000 µs.
        assertEquals(1_000_000, command.playbackPositionUs);

        // 33-bit pts_adjustment is added modulo 2^33: 0x1FFFFFFFF + 0x100000002 -> 0x100000001.
        command = (TimeSignalCommand) decode(section(0x100000002L, 0x06, 0x81, 0xFF, 0xFF, 0xFF, 0xFF)).get(0);
        // 0x81 sets the flag and pts bit 32, so pts_time is 0x1FFFFFFFF; adding 0x100000002 gives
        // 0x300000001, which keeps 0x100000001 in 33 bits.
        assertEquals(0x100000001L, command.ptsTime);

        // Without time_specified_flag the time stays unset.
        command = (TimeSignalCommand) decode(section(5, 0x06, 0x7F)).get(0);
        // 0x7F leaves the flag clear, so the splice_time is this single byte, and the adjustment
        // of 5 is not applied to an unset time.
        assertEquals(UNSET, command.ptsTime);
        assertEquals(UNSET, command.playbackPositionUs);
    }

    @Test
    public void ptsAdjustmentWithTheTopLowBitSetIsAddedUnsigned() {
        // pts_adjustment 0x80000000 (top bit of its low 32 bits set) adds to pts_time 90000.
        TimeSignalCommand command =
            (TimeSignalCommand) decode(section(0x80000000L, 0x06, 0x80, 0x00, 0x01, 0x5F, 0x90)).get(0);
        // Expects 2147573648 rather than a negative sum, because the low 32 bits are read as
        // unsigned.
        assertEquals(0x80000000L + 90000, command.ptsTime);
    }

    @Test
    public void timestampAdjusterFollowsTheEntrysOffset() {
        ByteBuffer signal = section(0, 0x06, 0x80, 0x00, 0x01, 0x5F, 0x90);
        // The first decode creates the adjuster for this entry's offset.
        decoder.decode(entry(5_000_000, 1_000_000), signal);
        Object adjuster = decoder.timestampAdjuster;
        TimeSignalCommand command = (TimeSignalCommand) decoder.decode(entry(5_000_000, 1_000_000), signal).get(0);
        // The offset is the same on the second decode, so the adjuster is kept.
        assertSame(adjuster, decoder.timestampAdjuster);
        // An offset of 1 s moves the 1 s splice time to a 2 s playback position.
        assertEquals(2_000_000, command.playbackPositionUs);

        // A different elapsedMillis makes the decoder build a new adjuster, and the position falls
        // back to the bare 1 s.
        command = (TimeSignalCommand) decoder.decode(entry(5_000_000, 0), signal).get(0);
        assertNotSame(adjuster, decoder.timestampAdjuster);
        assertEquals(1_000_000, command.playbackPositionUs);
    }

    @Test
    public void decodesSpliceInsert() {
        // Program splice, out of network, with a 2 s auto-return break.
        SpliceInsertCommand program = (SpliceInsertCommand) decode(section(0, 0x05,
                0, 0, 0, 1, 0x7F, 0xE0, 0x80, 0x00, 0x01, 0x5F, 0x90,
                0x80, 0x00, 0x02, 0xBF, 0x20, 0x12, 0x34, 1, 2)).get(0);
        // Bytes: event id 1 in four bytes; 0x7F with cancel clear; 0xE0 sets out_of_network,
        // program_splice and duration, with immediate clear; a 90000-tick splice_time; break 0x80
        // 00 02 BF 20, where auto_return is set and 0x2BF20 = 180000 ticks = 2 s; then program id
        // 0x1234 and avail 1 of 2.
        assertEquals(1, program.spliceEventId);
        assertFalse(program.spliceEventCancelIndicator);
        assertTrue(program.outOfNetworkIndicator);
        assertTrue(program.programSpliceFlag);
        assertFalse(program.spliceImmediateFlag);
        assertEquals(90000, program.programSplicePts);
        assertEquals(1_000_000, program.programSplicePlaybackPositionUs);
        assertTrue(program.componentSpliceList.isEmpty());
        assertTrue(program.autoReturn);
        assertEquals(2_000_000, program.breakDurationUs);
        assertEquals(0x1234, program.uniqueProgramId);
        assertEquals(1, program.availNum);
        assertEquals(2, program.availsExpected);

        // Immediate component splice: components carry no splice_time, and there is no break.
        SpliceInsertCommand immediate = (SpliceInsertCommand) decode(section(0, 0x05,
                0, 0, 0, 2, 0x7F, 0x10, 2, 7, 8, 0x00, 0x09, 3, 4)).get(0);
        // 0x10 sets only splice_immediate. The component count 2 is followed by tags 7 and 8, each
        // without a splice_time, then program id 0x0009 and avail 3 of 4.
        assertTrue(immediate.spliceImmediateFlag);
        assertEquals(UNSET, immediate.programSplicePts);
        assertEquals(UNSET, immediate.breakDurationUs);
        assertEquals(2, immediate.componentSpliceList.size());
        SpliceInsertComponent second = (SpliceInsertComponent) immediate.componentSpliceList.get(1);
        assertEquals(8, second.componentTag);
        assertEquals(UNSET, second.componentSplicePts);
        assertEquals(UNSET, second.componentSplicePlaybackPositionUs);
        assertEquals(9, immediate.uniqueProgramId);
        assertEquals(4, immediate.availsExpected);

        // A cancelled event reads only its id and the cancel flag.
        SpliceInsertCommand cancelled = (SpliceInsertCommand) decode(section(0, 0x05, 0, 0, 0, 3, 0x80)).get(0);
        // 0x80 after id 3 sets the cancel indicator, so no flags byte or later field is read and
        // the other fields keep their defaults.
        assertEquals(3, cancelled.spliceEventId);
        assertTrue(cancelled.spliceEventCancelIndicator);
        assertFalse(cancelled.programSpliceFlag);
        assertEquals(UNSET, cancelled.programSplicePts);
        assertEquals(0, cancelled.uniqueProgramId);
    }

    @Test
    public void decodesSpliceScheduleAndParcelsIt() {
        SpliceScheduleCommand schedule = (SpliceScheduleCommand) decode(section(0, 0x04, 3,
                // program splice at UTC 1600000000 with a 2^32-tick break (bit 32 of the duration)
                0, 0, 0, 5, 0x7F, 0x60, 0x5F, 0x5E, 0x10, 0x00, 0x01, 0, 0, 0, 0, 0x00, 0x01, 0, 0,
                // component splice: tag 9 at UTC 7
                0, 0, 0, 6, 0x7F, 0x80, 1, 9, 0, 0, 0, 7, 0x00, 0x02, 1, 1,
                // cancelled
                0, 0, 0, 7, 0x80)).get(0);
        // splice_count is 3. Event 5: 0x60 sets program_splice and duration, utc 0x5F5E1000 =
        // 1600000000, and break 0x01 00 00 00 00 has auto_return clear with bit 32 set. Event 6:
        // 0x80 sets only out_of_network, with one component, tag 9 at utc 7, program id 2 and
        // avails 1 of 1.
        assertEquals(3, schedule.events.size());
        ScheduledEvent program = (ScheduledEvent) schedule.events.get(0);
        assertEquals(5, program.eventId);
        assertTrue(program.programSplice);
        assertEquals(1_600_000_000L, program.utcSpliceTime);
        assertFalse(program.autoReturn);
        // Schedule break durations are in microseconds: 2^32 ticks * 1000 / 90, in long
        // arithmetic.
        assertEquals(4294967296L * 1000 / 90, program.breakDuration);
        assertEquals(1, program.uniqueProgramId);
        ScheduledEvent component = (ScheduledEvent) schedule.events.get(1);
        assertTrue(component.outOfNetwork);
        // A component splice carries no program-level utc time, and without the duration flag
        // there is no break.
        assertEquals(UNSET, component.utcSpliceTime);
        assertEquals(UNSET, component.breakDuration);
        assertEquals(7, ((SpliceComponent) component.components.get(0)).utcSpliceTime);
        assertEquals(1, component.availsExpected);
        ScheduledEvent cancelled = (ScheduledEvent) schedule.events.get(2);
        // A cancelled event reads no components, and its list is left empty rather than null.
        assertTrue(cancelled.cancelled);
        assertTrue(cancelled.components.isEmpty());

        // The parcel holds the events in the order ScheduledEvent(Parcel) reads them.
        Parcel parcel = Parcel.obtain();
        // writeToParcel writes the event count first, then each event in list order.
        schedule.writeToParcel(parcel, 0);
        // Rewinds so that reading starts at the count.
        parcel.setDataPosition(0);
        assertEquals(3, parcel.readInt());
        ScheduledEvent read = new ScheduledEvent(parcel);
        assertEquals(5, read.eventId);
        assertEquals(program.breakDuration, read.breakDuration);
        read = new ScheduledEvent(parcel);
        assertEquals(9, ((SpliceComponent) read.components.get(0)).componentTag);
        assertEquals(7, ((SpliceComponent) read.components.get(0)).utcSpliceTime);
        assertTrue(new ScheduledEvent(parcel).cancelled);
        parcel.recycle();
    }

    @Test
    public void decodesNullPrivateAndUnknownCommands() {
        // Type 0x00 with an empty command decodes to the media3 SpliceNullCommand.
        assertTrue(decode(section(0, 0x00)).get(0) instanceof SpliceNullCommand);

        // The first four command bytes form the identifier, read big-endian as 0x43554549, and the
        // other three are the payload; the section's pts_adjustment of 7 is carried on the
        // command.
        PrivateCommand command = (PrivateCommand) decode(section(7, 0xFF, 0x43, 0x55, 0x45, 0x49, 1, 2, 3)).get(0);
        assertEquals(0x43554549L, command.identifier);
        assertArrayEquals(new byte[] {1, 2, 3}, command.commandBytes);
        assertEquals(7, command.ptsAdjustment);

        // Shorter than its identifier, or longer than the section: no command.
        assertEquals(0, decode(section(0, 0xFF, 0x43, 0x55, 0x45)).length());
        ByteBuffer tooLong = section(0, 0xFF, 0x43, 0x55, 0x45, 0x49);
        // Overwrites the low byte of splice_command_length, so it claims 40 command bytes where
        // only four command bytes and four CRC bytes follow.
        tooLong.put(12, (byte) 40);
        assertEquals(0, decode(tooLong).length());
        // Unknown command types give empty metadata.
        assertEquals(0, decode(section(0, 0x07, 0, 0)).length());
    }
}
