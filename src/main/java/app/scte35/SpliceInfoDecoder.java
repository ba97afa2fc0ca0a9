/*
 * Decodes one SCTE-35 splice information section into a Metadata that holds at most one splice
 * command. Each call resets the shared bitArray and sectionData over the same bytes. The bit
 * reader walks the fixed header to get the 33-bit pts adjustment, the command length and the
 * command type. The byte reader then starts at byte 14, where a per-type parser reads the command
 * body. The timestampAdjuster field outlives a single call, and the insert and time-signal parsers
 * use it to map their splice times.
 */
package app.scte35;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.metadata.scte35.SpliceCommand;
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand;

import app.timing.TimedEntry;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import decoding.Logger2;

public final class SpliceInfoDecoder extends Logger2 {
    /**
     * The splice_command_type values this decoder handles; any other type falls to the default
     * branch and yields an empty Metadata.
     */
    private static final int TYPE_SPLICE_NULL = 0x00;
    private static final int TYPE_SPLICE_SCHEDULE = 0x04;
    private static final int TYPE_SPLICE_INSERT = 0x05;
    private static final int TYPE_TIME_SIGNAL = 0x06;
    private static final int TYPE_PRIVATE_COMMAND = 0xFF;

    /**
     * Both readers are instance state that each decode resets over the new bytes, so two
     * interleaved decodes on one instance would move each other's positions.
     */
    public final ParsableByteArray sectionData = new ParsableByteArray();
    public final ParsableBitArray bitArray = new ParsableBitArray();

    /**
     * Null until the first decode, then carried from call to call until the check in decode
     * replaces it.
     */
    public TimestampAdjuster timestampAdjuster;

    @Override
    public final Metadata decode(TimedEntry inputBuffer, ByteBuffer buffer) {
        // A new adjuster is built on the first call and whenever the entry's elapsedMillis differs
        // from the current adjuster's offset; otherwise the previous call's adjuster is reused.
        if (timestampAdjuster == null || inputBuffer.elapsedMillis != offsetOf(timestampAdjuster)) {
            timestampAdjuster = new TimestampAdjuster(inputBuffer.timeUs);
            timestampAdjuster.adjustSampleTimestamp(inputBuffer.timeUs - inputBuffer.elapsedMillis);
        }

        // array() needs an accessible backing array; both readers start at its index 0 and stop at
        // limit, so the buffer's position is not applied.
        byte[] inputData = buffer.array();
        int size = buffer.limit();
        sectionData.reset(inputData, size);
        bitArray.reset(inputData, size);

        // table_id(8) + section_syntax_indicator(1) + private_indicator(1) + reserved(2) + section_length(12)
        // + protocol_version(8) + encrypted_packet(1) + encryption_algorithm(6)
        bitArray.skipBits(8 + 1 + 1 + 2 + 12 + 8 + 1 + 6);
        // Masking with 0xFFFFFFFFL stops the int from readBits sign-extending; a top bit of 1 and
        // a low word of 0x80000000 give 0x180000000 rather than a negative number.
        long ptsAdjustment = bitArray.readBits(1);
        ptsAdjustment = (ptsAdjustment << 32) | (bitArray.readBits(32) & 0xFFFFFFFFL);
        bitArray.skipBits(/* cw_index=8 */ 8 + /* tier=12 */ 12);
        int spliceCommandLength = bitArray.readBits(/* splice_command_length=12 */ 12);
        int spliceCommandType = bitArray.readBits(/* splice_command_type=8 */ 8);
        // The header bits read or skipped so far total 39 + 33 + 20 + 12 + 8 = 112, exactly 14
        // bytes, which is where the byte reader must land for the command body.
        SpliceCommand command = null;
        // Skip the section header bytes that precede the splice command.
        sectionData.skipBytes(14);
        switch (spliceCommandType) {
            case TYPE_SPLICE_NULL:
                command = new SpliceNullCommand();
                break;
            case TYPE_SPLICE_SCHEDULE:
                command = parseSpliceSchedule(sectionData);
                break;
            case TYPE_SPLICE_INSERT:
                command = parseSpliceInsert(sectionData, ptsAdjustment, timestampAdjuster);
                break;
            case TYPE_TIME_SIGNAL:
                command = parseTimeSignal(sectionData, ptsAdjustment, timestampAdjuster);
                break;
            // With a 30-byte section a private command may be 4 to 16 bytes long; any other length
            // leaves command null.
            case TYPE_PRIVATE_COMMAND:
                // The private command must hold its 4-byte identifier and fit in the section.
                if (spliceCommandLength >= 4 && spliceCommandLength <= size - 14) {
                    command = parsePrivateCommand(sectionData, spliceCommandLength, ptsAdjustment);
                }
                break;
            default:
                break;
        }

        // An unknown type or a rejected private command leaves command null, which gives an empty
        // Metadata rather than an exception.
        return command == null ? new Metadata() : new Metadata(command);
    }

    /**
     * Reads the offset while holding the adjuster's own monitor.
     */
    private static long offsetOf(TimestampAdjuster adjuster) {
        synchronized (adjuster) {
            return adjuster.getTimestampOffsetUs();
        }
    }

    /**
     * The count is one unsigned byte, 0 to 255. Events are read back to back, so each one must
     * consume exactly its own bytes for the next to start in the right place, and a count of 0
     * gives an empty command.
     */
    private static SpliceScheduleCommand parseSpliceSchedule(ParsableByteArray sectionData) {
        List events = new ArrayList<>();
        int spliceCount = sectionData.readUnsignedByte();
        for (int i = 0; i < spliceCount; i++) {
            ScheduledEvent event = parseScheduledEvent(sectionData);
            events.add(event);
        }
        return new SpliceScheduleCommand(events);
    }

    /**
     * A cancelled event consumes only the 4-byte id and one flag byte. Every other field keeps its
     * default: false flags, no components, zero counters and the -9223372036854775807 sentinel for
     * both times.
     */
    private static ScheduledEvent parseScheduledEvent(ParsableByteArray sectionData) {
        long id = sectionData.readUnsignedInt();
        boolean spliceEventCancelIndicator = (sectionData.readUnsignedByte() & 0x80) != 0;
        boolean outOfNetworkIndicator = false;
        boolean programSpliceFlag = false;
        long utcSpliceTime = -9223372036854775807L;
        ArrayList components = new ArrayList<>();
        boolean autoReturn = false;
        long duration = -9223372036854775807L;
        int uniqueProgramId = 0;
        int availNum = 0;
        int availsExpected = 0;
        if (!spliceEventCancelIndicator) {
            int flags = sectionData.readUnsignedByte();
            outOfNetworkIndicator = (flags & 0x80) != 0;
            programSpliceFlag = (flags & 0x40) != 0;
            boolean durationFlag = (flags & 0x20) != 0;

            // The program splice flag picks one layout: either a single 4-byte UTC time, or a
            // count byte followed by five bytes per component (a tag byte and a 4-byte time).
            if (programSpliceFlag) {
                utcSpliceTime = sectionData.readUnsignedInt();
            }

            if (!programSpliceFlag) {
                int componentCount = sectionData.readUnsignedByte();
                components = new ArrayList<>(componentCount);
                for (int i = 0; i < componentCount; i++) {
                    int tag = sectionData.readUnsignedByte();
                    long utcTime = sectionData.readUnsignedInt();
                    SpliceComponent component = new SpliceComponent(tag, utcTime);
                    components.add(component);
                }
            }
            if (durationFlag) {
                long firstByte = sectionData.readUnsignedByte();
                autoReturn = (firstByte & 0x80) != 0;
                // Bit 0 of the first byte is bit 32 of the duration. Multiplying by 1000 and
                // dividing by 90 turns 90 kHz ticks into microseconds: 90000 ticks become 1000000,
                // and 1 tick truncates to 11.
                duration = ((firstByte & 0x01) << 32) | sectionData.readUnsignedInt();
                duration = duration * 1000 / 90;
            }
            uniqueProgramId = sectionData.readUnsignedShort();
            availNum = sectionData.readUnsignedByte();
            availsExpected = sectionData.readUnsignedByte();
        }
        return new ScheduledEvent(id, spliceEventCancelIndicator, outOfNetworkIndicator, programSpliceFlag, components, utcSpliceTime, autoReturn, duration, uniqueProgramId, availNum, availsExpected);
    }

    /**
     * Uses the same event layout as the schedule parser, but splice times are read through
     * TimeSignalCommand.parseSpliceTime with the pts adjustment and are also mapped by the
     * adjuster.
     */
    private static SpliceInsertCommand parseSpliceInsert(ParsableByteArray sectionData, long ptsAdjustment, TimestampAdjuster timestampAdjuster) {
        long id = sectionData.readUnsignedInt();
        boolean spliceEventCancelIndicator = (sectionData.readUnsignedByte() & 0x80) != 0;
        boolean outOfNetworkIndicator = false;
        boolean programSpliceFlag = false;
        boolean spliceImmediateFlag = false;
        long programSplicePts = -9223372036854775807L;
        List components = Collections.emptyList();
        boolean autoReturn = false;
        long duration = -9223372036854775807L;
        int uniqueProgramId = 0;
        int availNum = 0;
        int availsExpected = 0;
        if (!spliceEventCancelIndicator) {
            int flags = sectionData.readUnsignedByte();
            outOfNetworkIndicator = (flags & 0x80) != 0;
            programSpliceFlag = (flags & 0x40) != 0;
            boolean durationFlag = (flags & 0x20) != 0;
            spliceImmediateFlag = (flags & 0x10) != 0;

            // With splice_immediate set, no time is read for the program or for any component, so
            // those PTS values keep the sentinel.
            if (programSpliceFlag && !spliceImmediateFlag) {
                programSplicePts = TimeSignalCommand.parseSpliceTime(ptsAdjustment, sectionData);
            }

            if (!programSpliceFlag) {
                int componentCount = sectionData.readUnsignedByte();
                ArrayList componentList = new ArrayList<>(componentCount);
                for (int i = 0; i < componentCount; i++) {
                    int tag = sectionData.readUnsignedByte();
                    long componentPts = -9223372036854775807L;
                    if (!spliceImmediateFlag) {
                        componentPts = TimeSignalCommand.parseSpliceTime(ptsAdjustment, sectionData);
                    }
                    // Each component keeps the raw PTS beside the adjusted one; timestampAdjuster
                    // is never null here because decode sets it before any parser runs.
                    componentList.add(new SpliceInsertComponent(tag, componentPts, timestampAdjuster.adjustTsTimestamp(componentPts)));
                }
                components = componentList;
            }
            if (durationFlag) {
                long firstByte = sectionData.readUnsignedByte();
                autoReturn = (firstByte & 0x80) != 0;
                duration = ((firstByte & 0x01) << 32) | sectionData.readUnsignedInt();
                duration = duration * 1000 / 90;
            }
            uniqueProgramId = sectionData.readUnsignedShort();
            availNum = sectionData.readUnsignedByte();
            availsExpected = sectionData.readUnsignedByte();
        }
        // The program PTS is passed to the adjuster even when it was not read, in which case the
        // sentinel is what gets adjusted.
        return new SpliceInsertCommand(id, spliceEventCancelIndicator, outOfNetworkIndicator, programSpliceFlag, spliceImmediateFlag, programSplicePts, timestampAdjuster.adjustTsTimestamp(programSplicePts), components, autoReturn, duration, uniqueProgramId, availNum, availsExpected);
    }

    private static TimeSignalCommand parseTimeSignal(ParsableByteArray sectionData, long ptsAdjustment, TimestampAdjuster timestampAdjuster) {
        long ptsTime = TimeSignalCommand.parseSpliceTime(ptsAdjustment, sectionData);
        long adjustedTime = timestampAdjuster.adjustTsTimestamp(ptsTime);
        return new TimeSignalCommand(ptsTime, adjustedTime);
    }

    /**
     * For a command length of 10, the identifier takes 4 bytes and 6 private bytes follow; decode
     * has already checked the length fits after the 14 header bytes.
     */
    private static PrivateCommand parsePrivateCommand(ParsableByteArray sectionData, int commandLength, long ptsAdjustment) {
        long identifier = sectionData.readUnsignedInt();
        // The 4-byte identifier is part of the command length.
        int privateLength = commandLength - 4;
        byte[] privateBytes = new byte[privateLength];
        sectionData.readBytes(privateBytes, 0, privateLength);
        return new PrivateCommand(identifier, privateBytes, ptsAdjustment);
    }

}
