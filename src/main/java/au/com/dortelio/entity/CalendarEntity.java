/*
 * Holds one calendar day or event parsed from JSON. Gson fills the annotated fields from their
 * keys and the rest from keys spelled like the field. The setters let code later change the day,
 * flags, dates, event type, time, title and description. Rooms, RSVPs, picture, PDF, date added
 * and the RSVP flag have no setters.
 */
package au.com.dortelio.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CalendarEntity extends BaseEntity {
    /**
     * Date added, the PDF link, picture, rooms, RSVP list and RSVP-required flag have getters
     * only, so only parsing fills them.
     */
    @SerializedName("dateadded")
    private BaseEntity.DateEntity dateAdded;
    /**
     * Fields without an annotation match a JSON key spelled exactly like the field name, such as
     * day or eventType.
     */
    private String day;
    private String description;
    @SerializedName("enddatetime")
    private BaseEntity.DateEntity endDate;
    private int eventType;
    @SerializedName("eventspdf")
    private String eventsPdf;
    @SerializedName("centreclosed")
    private boolean isCentreClosed;
    /**
     * Booleans such as isHasEvent, isSun, isToday and isValid stay false until a setter or a
     * matching key sets them.
     */
    private boolean isHasEvent;
    @SerializedName("rsvpreq")
    private boolean isRsvpReq;
    private boolean isSun;
    private boolean isToday;
    private boolean isValid;
    private String picture;
    @SerializedName("rooms")
    private List<RoomEntity> rooms;
    /**
     * The JSON key read here is rvsp, spelled as the field.
     */
    private List<CalendarRvspEntity> rvsp;
    @SerializedName("startdatetime")
    private BaseEntity.DateEntity startDate;
    /**
     * A plain long with no unit fixed here; it is 0 until set.
     */
    private long time;
    private String title;

    /**
     * Gson runs this constructor first, so absent keys leave strings, dates and lists null.
     */
    public CalendarEntity() {
        super();
    }

    public final BaseEntity.DateEntity getDateAdded() {
        return dateAdded;
    }

    public final String getDay() {
        return day;
    }

    public final String getDescription() {
        return description;
    }

    public final BaseEntity.DateEntity getEndDate() {
        return endDate;
    }

    public final int getEventType() {
        return eventType;
    }

    public final String getEventsPdf() {
        return eventsPdf;
    }

    public final String getPicture() {
        return picture;
    }

    public final List<RoomEntity> getRooms() {
        return rooms;
    }

    public final List<CalendarRvspEntity> getRvsp() {
        return rvsp;
    }

    public final BaseEntity.DateEntity getStartDate() {
        return startDate;
    }

    public final long getTime() {
        return time;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isCentreClosed() {
        return isCentreClosed;
    }

    public final boolean isHasEvent() {
        return isHasEvent;
    }

    public final boolean isRsvpReq() {
        return isRsvpReq;
    }

    public final boolean isSun() {
        return isSun;
    }

    public final boolean isToday() {
        return isToday;
    }

    public final boolean isValid() {
        return isValid;
    }

    public final void setCentreClosed(boolean isCentreClosed) {
        this.isCentreClosed = isCentreClosed;
    }

    public final void setDay(String day) {
        this.day = day;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setEndDate(BaseEntity.DateEntity endDate) {
        this.endDate = endDate;
    }

    public final void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public final void setHasEvent(boolean isHasEvent) {
        this.isHasEvent = isHasEvent;
    }

    public final void setStartDate(BaseEntity.DateEntity startDate) {
        this.startDate = startDate;
    }

    public final void setSun(boolean isSun) {
        this.isSun = isSun;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setToday(boolean isToday) {
        this.isToday = isToday;
    }

    public final void setValid(boolean isValid) {
        this.isValid = isValid;
    }
}
