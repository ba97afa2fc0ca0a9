/*
 * Holds one child's report row parsed from JSON by Gson, which maps the lower-case keys in the
 * annotations onto fields, and offers plain accessors plus a combined display name.
 */
package au.com.dortelio.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.Locale;

public class BaseReportEntity extends BaseEntity {
    @SerializedName("firstname")
    private String firstName;
    @SerializedName("surname")
    private String surname;
    @SerializedName("roomid")
    private String roomId;
    @SerializedName("room")
    private String room;
    @SerializedName("roomname")
    private String roomName;
    @SerializedName("attendancedate")
    private String attendanceDate;
    /**
     * The only field the no-argument constructor leaves null; it uses the shared DateEntity type.
     */
    @SerializedName("childdob")
    private BaseEntity.DateEntity childDob;

    public BaseReportEntity(String firstName, String surname, String roomId, String room, String roomName,
            String attendanceDate, BaseEntity.DateEntity childDob) {
        super();
        this.firstName = firstName;
        this.surname = surname;
        this.roomId = roomId;
        this.room = room;
        this.roomName = roomName;
        this.attendanceDate = attendanceDate;
        this.childDob = childDob;
    }

    /**
     * Gson fills fields after running this constructor, so keys missing from the JSON leave empty
     * strings instead of null text.
     */
    public BaseReportEntity() {
        this("", "", "", "", "", "", null);
    }

    public final String getAttendanceDate() {
        return attendanceDate;
    }

    public final BaseEntity.DateEntity getChildDob() {
        return childDob;
    }

    public final String getFirstName() {
        return firstName;
    }

    /**
     * Joins first name and surname with one space: "Ann" and "Lee" give "Ann Lee". A null part
     * prints as "null", and Locale.US keeps the result the same on every device locale.
     */
    public final String getName() {
        return String.format(Locale.US, "%s %s", Arrays.copyOf(new Object[]{firstName, surname}, 2));
    }

    public final String getRoom() {
        return room;
    }

    public final String getRoomId() {
        return roomId;
    }

    public final String getRoomName() {
        return roomName;
    }

    public final String getSurname() {
        return surname;
    }

    public final void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public final void setChildDob(BaseEntity.DateEntity childDob) {
        this.childDob = childDob;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setRoom(String room) {
        this.room = room;
    }

    public final void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public final void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public final void setSurname(String surname) {
        this.surname = surname;
    }
}
