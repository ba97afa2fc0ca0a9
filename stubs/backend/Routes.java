package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's REST backend (test and local-run use only): the endpoints of the backend
 * stand-in. {@link #TABLE} lists every endpoint the app calls (the Retrofit interfaces in
 * app/error), each with the operation that answers it on the {@link Store}:
 * <ul>
 * <li>{@code list KIND filters}: the records of the kind that pass the filters, as an array;</li>
 * <li>{@code one KIND filters}: the first such record (or {"result": notfound});</li>
 * <li>{@code add KIND}: stores the posted record; {@code update KIND}: changes the record the body
 * names by id (else, with {@code match=fields}, the one whose fields equal the body's; or stores it as new);
 * {@code delete KIND}: removes it; {@code toggle KIND}: adds the
 * record, or removes the one that matches it (likes); each answers {"result": word}, the word the
 * app checks for that call;</li>
 * <li>a named special operation (logins, centre config, the other servers).</li>
 * </ul>
 * A filter {@code field=value} keeps records whose field equals the value, {@code field~value}
 * those whose field (a list or text) contains it, {@code field^value} those whose field starts
 * with it; {@code {param}} in a value is the path parameter. A filter whose value is empty or
 * "all" (or "-", the app's "every room"/"no tag") is skipped, and a record without the field passes it. A posted body is stored flattened
 * one level ({"item": {"Id": 1}, "Token": t} is stored as {"id": 1, "token": t}), keys in lower
 * case as the entities read them; {@code as:field=posted} stores the posted field under the
 * field the entity reads it by (the app posts "Message", reads "post"), and each field that every
 * entity reads as one kind of value (schema.json: a date, number, true/false, list) is stored as
 * that kind ({@code shape=Entity}: every field the entity reads, as it reads it, e.g. "" for a list
 * as an empty list); a stored record is stamped with "dateadded". Calls with a path token ({tkn},
 * {token}) that no user holds are answered {"result": "invalid_token"}.
 */
final class Routes {

    static final String[] TABLE = {
            // Sign-in, users and devices.
            "POST users/freemium/login -> login",
            "POST staff/login/pin -> pinlogin",
            "POST parents/getchildbypin -> childbypin",
            "POST staff/checkinout/pin -> checkinoutpin",
            "POST staff/checkinout/admin -> checkinoutadmin result=successfully_logged",
            "GET api/Auth/GetNewWcfTokenForStaff -> stafftoken",
            "POST api/auth/IsPortalSsoUser -> ssocheck",
            "GET api/Auth/GetAvailableCentres -> availablecentres",
            "POST users/log -> add userlogs result=logged_out",
            "POST users/logdevice -> update devices key=onesignalplayerid result=device_logged",
            "POST users/removedevice -> delete devices key=onesignalplayerid result=device_removed",
            "POST users/requestaccessv2 -> requestaccess accessrequests",
            "POST users/update -> update users result=updated",
            "GET staff/getall/{centreId}/{uid}/{tkn} -> list users centreid={centreId} usertype=staff",
            "GET staff/get/{centreId}/{staffId}/{uid}/{tkn} -> list users centreid={centreId} _id={staffId}",
            "GET staff/location/{centreId}/{uid}/{tkn} -> list users centreid={centreId} usertype=staff incentre=true",
            "GET staff/centrestatus/{staffId}/{tkn}/{centreId} -> staffstatus",
            "POST staff/status/update -> staffstatusupdate users key=staffid result=blockout_added",
            "POST staff/update -> update users result=staff_updated",
            "GET staff/responsibleperson/{uid}/{tkn}/{centreId} -> list rpsignins centreid={centreId}",
            "POST staff/rp/signin -> add rpsignins result=signed_in",
            "POST staff/checkin/comments -> add staffcomments set:type=checkin result=comments_added",
            "POST staff/checkout/comments -> add staffcomments set:type=checkout result=comments_added",
            "GET staff/dataforleftmenu/{centreId}/{uid}/{tkn} -> leftmenu",
            "GET parents/details/get/{centreId}/{uid}/{tkn} -> parentdetails users centreid={centreId} _id={uid}",
            "GET parents/details/getbychild/{childId}/{centreId}/{uid}/{tkn} -> list users centreid={centreId} usertype=parent childrenids~{childId}",
            "POST parents/details/update -> update users result=updated",
            "POST parents/device/signin -> add devicesignins set:type=signin result=signed_in",
            "POST parents/device/signout -> add devicesignins set:type=signout result=signed_out",
            "GET parents/getlistchild/{centreId}/{uid}/{tkn} -> list children centreid={centreId} parentids~{uid}",
            "POST families/invite -> add invites result=invite_sent",
            "GET loyaltypoints/user/{centreId}/{uid}/{tkn} -> one loyaltypoints centreid={centreId} userid={uid}",
            "GET visitors/get/{centreid}/{uid}/{tkn} -> list visitors centreid={centreid} action!=signout",
            "GET visitors/regular/get/{centreid}/{uid}/{tkn} -> list visitors centreid={centreid} regular=true",
            "POST visitors/log -> update visitors as:contactno=contactdetails as:wwcc=wwcnumber result=visitor_successfully_logged",

            // Centre.
            "GET centres/get/{centreId} -> config",
            "GET centres/rooms/{centreId}/{uid}/{tkn} -> list rooms centreid={centreId}",
            "GET centres/weather/{CentreId}/{location} -> list weather centreid={CentreId} location={location}",
            "GET weather/{date}/{region} -> list weather date^{date} region={region}",
            "GET centres/usefulwebsites/{centreId}/{uid}/{tkn} -> list websites centreid={centreId}",
            "GET centres/policies/{centreId}/{uid}/{tkn} -> list policies centreid={centreId}",
            "GET centres/policies/{centreId}/{documentId}/{uid}/{tkn} -> list policies centreid={centreId} _id={documentId}",
            "POST centres/policies/feedback -> add policyfeedback result=feedback_recorded",
            "GET centres/qip/{centreid}/{uid}/{tkn} -> one qip centreid={centreid}",
            "POST centres/qip/update -> update qip result=updated",
            "POST centres/qip/feedback -> add qipfeedback result=feedback_recorded",
            "GET centres/evacuation/{centreid}/{uid}/{tkn} -> evacuation",
            "POST centres/evacuation/update -> update evacuations result=recorded",
            "GET centres/welterex/get/{centreId}/{uid}/{tkn} -> one welterexinfo centreid={centreId}",
            "GET centres/welterex/get/{centreId}/{uid}/{tkn}/{year} -> list welterex centreid={centreId} year={year}",
            "POST centres/welterex/add/v2 -> add welterex result=added",
            "GET centre/elterex/get/{centreId}/{uid}/{tkn} -> list hazards centreid={centreId}",
            "POST centre/elterex/add -> add hazards result=added",
            "POST centre/elterex/update -> update hazards result=added",
            "GET centre/forms/{centreid}/{uid}/{tkn} -> list forms centreid={centreid}",
            "GET centre/forms/form/{centreid}/{uid}/{tkn}/{formid} -> list forms centreid={centreid} _id={formid}",
            "POST centre/forms/add -> add formsubmissions result=added",
            "GET centre/medication/{centreId}/{uid}/{tkn}/{filter}/{skip}/{limit} -> list medications centreid={centreId} status={filter} page={limit},{skip}",
            "GET centre/velnovex/get/{centreId}/{uid}/{tkn} -> list meetings centreid={centreId}",
            "POST centre/velnovex/add -> add meetings result=added",
            "POST centre/velnovex/update -> update meetings result=updated",
            "POST centre/documents/acknowledge -> add acknowledgements set:type=centre result=acknowledged",
            "GET media/checklimit/{centreid} -> medialimit",

            // Children.
            "GET children/get/{centreId}/{uid}/{tkn} -> list children centreid={centreId}",
            "GET children/getbyparent/{centreId}/{uid}/{tkn} -> list children centreid={centreId} parentids~{uid}",
            "GET children/today/{centreId}/{uid}/{tkn}/{roomId} -> list children centreid={centreId} roomid={roomId}",
            "GET children/search/{centreId}/{uid}/{tkn}/{searchfor} -> list children centreid={centreId} name~{searchfor}",
            "GET children/tags/{centreId}/{uid}/{tkn} -> list children centreid={centreId}",
            "POST children/update -> update children result=updated",
            "GET tasks/allergies/{centreId}/{roomId}/{uid}/{tkn} -> list children centreid={centreId} roomid={roomId} allergies!",
            "GET children/dailystats/{centreId}/{uid}/{tkn}/{childId}/{date} -> dailystats",
            "GET children/dailystatsv2/{centreId}/{uid}/{tkn}/{childId}/{date} -> dailystatsv2",
            "GET children/devmilestones/{centreId}/{childId}/{uid}/{tkn} -> values milestones name centreid={centreId} childid={childId}",
            "GET children/documents/{centreId}/{childId}/{uid}/{tkn} -> list childdocuments centreid={centreId} childid={childId}",
            "POST children/document/add -> add childdocuments result=document_added",
            "GET children/bookingroom/{centreId}/{childId}/{uid}/{tkn} -> list bookingrooms centreid={centreId} childid={childId}",
            "GET children/branotor/{centreId}/{childId}/{uid}/{tkn} -> list branotor centreid={centreId} childid={childId}",
            "POST children/branotor/track -> add branotortracking result=tracked",
            "POST children/belvelix/add -> add belvelix result=uploaded",
            "GET children/goals/{centreId}/{uid}/{tkn}/{childId} -> list goals centreid={centreId} childid={childId}",
            "POST children/goals -> goals",
            "POST children/handover/add -> add handovers result=added",
            "GET children/medication/{centreid}/{uid}/{tkn}/{childId} -> list medications centreid={centreid} childid={childId}",
            "POST children/medication/add -> add medications result=medication_recorded",
            "POST children/medication/update/{id} -> update medications id={id} result=medication_recorded",
            "POST children/nonattendance -> nonattendance nonattendances result=nonattendance_recorded",
            "GET parents/children/nonattendances/{centreId}/{uid}/{tkn}/{date} -> nonattending",
            "GET children/getdailydiary/{centreid}/{uid}/{tkn} -> list dailydiaries centreid={centreid}",
            "GET children/getexcursions/{centreid}/{uid}/{tkn} -> list excursions centreid={centreid}",
            "GET children/getexcursion/{centreid}/{excursionId}/{uid}/{tkn} -> list excursions centreid={centreid} _id={excursionId}",
            "POST children/excursions/update -> comment excursions field=parentpermission result=updated",

            // Attendance.
            "GET tasks/attendances/bydate/{centreId}/{uid}/{tkn}/{attendanceDate}/{roomId}/{tag} -> list attendances centreid={centreId} date^{attendanceDate} roomid={roomId} tag={tag}",
            "GET tasks/attendances/byweek/{centreId}/{uid}/{tkn}/{attendanceDate}/{roomId} -> list attendances centreid={centreId} roomid={roomId}",
            "GET parents/children/attendances/{centreId}/{uid}/{tkn}/{attendanceDate} -> list attendances centreid={centreId} date^{attendanceDate} parentids~{uid}",
            "GET children/attendances/{filterBy}/{centreId}/{childId}/{uid}/{tkn}/{skip}/{limit} -> history attendances centreid={centreId} childid={childId} page={limit},{skip}",
            "POST tasks/attendances/v2/update -> attendances",
            "POST tasks/attendances/secondentry -> add attendances set:entry=second result=recorded",
            "POST tasks/attendances/revert -> delete attendances result=attendance_reverted",
            "POST children/attendance/update -> update attendances match=childid,attendancedate as:signaturein=signature as:signatureout=signature result=attendance_updated",
            "POST parents/child/signin -> add attendances set:type=signin result=successfully_logged",
            "POST parents/child/signout -> add attendances set:type=signout result=successfully_logged",
            "POST staff/children/checkin -> childcheckinout result=checked_in",
            "POST staff/children/checkout -> childcheckinout result=checked_out",

            // Daily care reports.
            "GET tasks/nappychanges/{centreId}/{uid}/{tkn}/{roomId} -> list children centreid={centreId} roomid={roomId}",
            "GET tasks/nappychanges/v3/{centreId}/{uid}/{tkn}/{roomId} -> childrows nappychanges shape=NappyReportEntity field=nappychanges centreid={centreId} roomid={roomId}",
            "POST tasks/nappychanges/update -> update nappychanges result=recorded",
            "POST tasks/nappychanges/delete -> delete nappychanges result=deleted",
            "GET tasks/sleepcheckandsleeptimes/{centreId}/{uid}/{tkn}/{roomId} -> childrows sleepchecks shape=SleepReportEntity field=sleep centreid={centreId} roomid={roomId}",
            "POST tasks/calvotor/updatev2 -> update sleepchecks result=recorded",
            "POST tasks/calvotor/deletev2 -> delete sleepchecks result=deleted",
            "GET tasks/sunscreen/v2/report/{centreId}/{uid}/{tkn} -> childrows sunscreen shape=SunscreenReportEntity field=sunscreen centreid={centreId}",
            "POST tasks/sunscreen/update -> update sunscreen result=recorded",
            "POST tasks/sunscreen/delete -> delete sunscreen result=deleted",
            "GET tasks/temperature/v2/report/{centreId}/{uid}/{tkn} -> childrows temperatures shape=TemperatureReportEntity field=childrentemperature centreid={centreId}",
            "POST tasks/temperature/add -> add temperatures result=recorded",
            "POST tasks/temperature/delete -> delete temperatures result=deleted",
            "POST tasks/bottles/receipt -> add bottles result=added",
            "POST tasks/bottles/update -> update bottles result=added",
            "POST tasks/bottles/delete -> delete bottles result=deleted",
            "GET tasks/dailyinformationbyroom/{centreId}/{roomId}/{uid}/{tkn} -> dailyinfo dailyinfo centreid={centreId} roomid={roomId}",
            "POST tasks/dailyinformationv3/update -> update dailyinfo result=recorded",
            "POST tasks/notes/add -> add notes result=recorded",
            "GET tasks/privatenotes/{centreId}/{uid}/{tkn}/{childId} -> list privatenotes centreid={centreId} childid={childId}",
            "POST tasks/privatenotes/add -> add privatenotes result=recorded",
            "GET tasks/checklistbydate/{centreId}/{uid}/{tkn}/{filter}/{date} -> list checklists centreid={centreId} _id={filter} date^{date}",
            "GET tasks/checklisttype/{centreId}/{uid}/{tkn}/{reportDate} -> list checklists centreid={centreId} date^{reportDate}",
            "POST tasks/checklist/update -> update checklists result=updated",
            "GET tasks/gettags/{centreId}/{uid}/{tkn} -> uploadtags",
            "GET tasks/getcustomtags/{centreId}/{uid}/{tkn} -> list customtags centreid={centreId}",

            // Health and incidents.
            "GET tasks/galneza/get/{centreId}/{uid}/{tkn}/{id} -> list injuries centreid={centreId} _id={id}",
            "GET tasks/galneza/child/{centreId}/{uid}/{tkn}/{childId} -> list injuries centreid={centreId} childid={childId}",
            "GET tasks/centresincidentreports/{centreId}/{uid}/{tkn}/{status} -> list injuries centreid={centreId} status={status}",
            "GET tasks/injuryreportoutstanding/child/{centreId}/{uid}/{tkn}/{parentId}/{childId} -> list injuries centreid={centreId} childid={childId} parentsigned!=true",
            "POST tasks/galneza/add -> injury injuries result=added",
            "POST tasks/galneza/update -> update injuries result=parent_signed",
            "POST tasks/galneza/staffcomment -> comment injuries result=commented",

            // Timeline, posts, comments, likes, notifications.
            "GET timeline/secure/{centreId}/{uid}/{tkn}/{filterby}/{limit}/{skip} -> timeline posts centreid={centreId} page={limit},{skip} newest",
            "GET timeline/getcollage/{centreid}/{uid}/{tkn}/{limit}/{skip} -> list posts centreid={centreid} mediaurl! page={limit},{skip} newest",
            "GET media/getdetails/{postId}/{centreid}/{uid}/{tkn} -> one posts _id={postId} notfound=media_not_found",
            "GET media/getrelatedposts/{postId}/{centreid}/{uid}/{tkn} -> relatedposts",
            "POST posts/related -> list posts",
            "GET media/likes/get/{postId}/{centreId} -> likers",
            "GET media/nottagged/{centreId}/{uid}/{tkn} -> untagged",
            "POST media/post -> add posts shape=MediaEntity result=media_posted",
            "POST media/post/update -> update posts shape=MediaEntity result=post_updated",
            "POST media/post/delete -> delete posts result=deleted",
            "POST media/post/pin -> update posts result=pinned",
            "POST media/comments -> comment posts field=allcomments result=commented",
            "POST media/comments/delete -> uncomment posts field=allcomments result=comment_deleted",
            "POST media/activity/like -> like posts",
            "POST media/activity/likecomment -> toggle commentlikes match=commentid,userid result=liked,unliked",
            "POST media/activity/track -> add mediaactivity result=tracked",
            "POST posts/feedback/add -> comment posts field=feedback result=feedback_provided",
            "GET newsletters/{centreId}/{uid}/{tkn} -> list newsletters centreid={centreId}",
            "POST newsletter/track -> add newslettertracking result=tracked",
            "GET notifications/get/{centreid}/{uid}/{tkn}/{notificationType}/{limit}/{skip} -> list notifications centreid={centreid} userid={uid} type={notificationType} page={limit},{skip} newest",
            "GET notifications/staff/{centreid}/{uid}/{tkn}/{limit}/{skip} -> list notifications centreid={centreid} page={limit},{skip} newest",
            "POST notifications/delete -> delete notifications result=deleted",
            "POST notifications/markread -> update notifications set:read=true result=updated",
            "POST notifications/post/mute -> add mutedposts result=updated",
            "POST notifications/push -> add notifications result=sent",
            "GET notifications/sms/group/{centreId}/{uid}/{tkn} -> smsgroup",
            "POST notifications/sms/push -> add smsmessages result=sent",
            "POST poll/vote -> update polls result=poll_updated",

            // Staff message board.
            // The filter: "unreadmsg" (the unread ones) or the searched words ("-": none).
            "GET staff/messageboard/{centreId}/{uid}/{tkn}/{limit}/{skip}/unreadmsg -> list messages centreid={centreId} readby!~{uid} page={limit},{skip} newest",
            "GET staff/messageboard/{centreId}/{uid}/{tkn}/{limit}/{skip}/{filter} -> list messages centreid={centreId} post~{filter} page={limit},{skip} newest",
            "GET staff/messageboard/message/{centreId}/{uid}/{tkn}/{messageId} -> one messages _id={messageId}",
            "GET staff/messageboard/unread/{centreId}/{uid}/{tkn} -> unread",
            "POST staff/messageboard/add -> add messages as:post=message as:username=staffname as:staffids=staffidarray as:staffnames=staffnamearray result=message_posted",
            "POST staff/messageboard/update -> update messages as:post=message as:username=staffname as:staffids=staffidarray as:staffnames=staffnamearray result=updated",
            "POST staff/messageboard/delete -> delete messages result=deleted",
            "POST staff/messageboard/pin -> update messages set:pinned=true result=message_pinned",
            "POST staff/messageboard/comment -> comment messages field=messagecomments result=commented",
            "POST staff/messageboard/comment/delete -> uncomment messages field=messagecomments result=deleted",
            "POST staff/messageboard/like -> toggle messagelikes match=id,staffid result=liked,unliked",
            "POST staff/messageboard/read -> read messages result=read_confirmed",
            "POST staff/messageboard/allread -> readall messages result=read_confirmed",

            // Reflections, programs, curriculum, feedback.
            "GET staff/reflections/get/{centreId}/{uid}/{tkn} -> list reflections centreid={centreId}",
            "POST staff/reflection/add -> add reflections shape=ReflectionEntity result=reflection_added",
            "POST staff/reflection/update -> update reflections shape=ReflectionEntity result=reflection_updated",
            "POST staff/reflection/comment/add -> add reflectioncomments result=comment_added",
            "POST staff/reflection/comment/like -> toggle reflectioncommentlikes match=replyid,staffid result=comment_liked,comment_unliked",
            "GET staff/reflections/discussion/{centreId}/{reflectionId}/{uid}/{tkn} -> list discussions centreid={centreId} reflectionid={reflectionId}",
            "POST staff/reflection/discussion/add -> add discussions result=reflection_discussion_added",
            "POST staff/reflection/discussion/delete -> delete discussions result=reflection_discussion_deleted",
            "POST staff/reflection/discussion/like -> toggle discussionlikes match=id,staffid result=reflection_discussion_liked,reflection_discussion_unliked",
            "GET curriculum/get/{centreId}/{userId}/{token}/{filter} -> list programs centreid={centreId}",
            "GET curriculum/getdetails/{centreId}/{userId}/{token}/{programId} -> list programs centreid={centreId} _id={programId}",
            "POST curriculum/experience/evaluation -> add evaluations result=updated",
            "POST curriculum/stafffeedback -> update programs as:programevaluation=evaluation result=updated",
            "POST curriculum/updatefamilyfeedback -> add programfeedback set:from=family result=updated",
            "POST curriculum/updatecompleted -> update programs result=updated",

            // Staff documents, diary, roster, timesheets.
            "GET staff/documents/{centreId}/{uid}/{tkn} -> list staffdocuments centreid={centreId}",
            "POST staff/documents/acknowledge -> add acknowledgements set:type=staff result=acknowledged",
            "POST staff/documents/feedback -> add documentfeedback result=feedback_recorded",
            "GET staff/personaldocuments/{centreId}/{uid}/{tkn} -> list personaldocuments centreid={centreId} staffid={uid}",
            "POST staff/personaldocuments/add -> add personaldocuments as:doctype=type result=document_added",
            "GET staff/diary/{centreId}/{uid}/{tkn} -> list diary centreid={centreId} newest",
            "POST staff/diary/add -> add diary result=dalvelix_added",
            "POST staff/diary/update -> update diary result=dalvelix_updated",
            "GET staff/roster/{centreId}/{uid}/{tkn}/{weekStarting} -> list rosters centreid={centreId} weekstarting^{weekStarting}",
            "POST staff/roster/shiftbid -> shiftbid shiftbids result=bid_added",
            "POST staff/roster/verifyshifts -> shiftbid shiftverifications field=acknowledgement result=verified",
            "GET staff/timesheet/{centreId}/{uid}/{tkn}/{startDate} -> list timesheets centreid={centreId} startdate^{startDate}",
            "GET staff/timesheet/personal/{centreId}/{uid}/{tkn}/{weekStarting} -> list timesheets centreid={centreId} staffid={uid} weekstarting^{weekStarting}",

            // Boards.
            "GET boards/all/{businessId}/{uid}/{tkn}/{status} -> list boards businessid={businessId} status={status}",
            "GET board/get/{businessId}/{boardId}/{uid}/{tkn}/{status} -> board boards _id={boardId} notfound=invalid_board",
            "POST boards/add -> add boards as:name=title result=board_added",
            "POST boards/update -> update boards as:name=title result=board_updated",
            "POST boards/list/add -> boardlist boards result=list_added",
            "POST boards/list/update -> boardlist boards result=list_updated",
            "POST boards/cards/add -> add boardcards shape=BoardEntity result=card_added",
            "POST boards/cards/update -> update boardcards shape=BoardEntity result=card_updated",
            "POST boards/cards/update/order -> cardorder boardcards result=card_updated",
            "POST boards/cards/delete -> delete boardcards result=card_deleted",

            // Events and calendar.
            "GET events/get/{year}/{month}/{centreid}/{uid}/{tkn} -> list events centreid={centreid} year={year} month={month}",
            "GET events/getbyid/{centreid}/{uid}/{tkn}/{eventid} -> list events centreid={centreid} _id={eventid}",
            "GET events/getpdf/{centreid}/{uid}/{tkn} -> list events centreid={centreid} eventspdf!",
            "POST events/rsvp -> add rsvps result=rsvp",

            // Bookings.
            "GET bookings/booked/{centreId}/{uid}/{tkn} -> list casualdays centreid={centreId} parentid={uid}",
            "POST bookings/casualday -> add casualdays result=booked",
            "POST bookings/casualdays -> adddays casualdays result=booked",
            "POST bookings/casualday/cancel -> delete casualdays match=childid,roomid,attendancedate result=cancelled",
            "GET bookings/children/rooms/{centreId}/{parentId}/{tkn} -> childrooms children centreid={centreId} parentids~{parentId}",
            "GET bookings/vacancy/{centreId}/{uid}/{tkn}/{filter}/{weekStarting} -> vacancies",
            "GET bookings/vacancy/monthly/{centreId}/{uid}/{tkn}/{filter}/{year}/{month} -> vacancies",
            "GET bookings/waitlist/{centreId}/{uid}/{tkn} -> list waitlist centreid={centreId}",
            "POST bookings/waitlist/ -> add waitlist result=added_to_waitlist",
            "POST waitlist/add -> add waitlist result=added",

            // Library and swap shop.
            "GET library/categories/{uid}/{tkn}/{centreId} -> values libraryitems category centreid={centreId}",
            "GET library/getitems/{uid}/{tkn}/{centreId}/{filter}/{sortBy}/{limit}/{skip} -> list libraryitems centreid={centreId} category={filter} page={limit},{skip}",
            "GET library/getitem/{uid}/{tkn}/{centreId}/{libaryItemId} -> list libraryitems _id={libaryItemId}",
            "POST library/add -> add libraryitems result=added",
            "POST library/borrow -> borrow libraryitems result=updated",
            "POST library/like -> toggle librarylikes match=id,userid result=liked,unliked",
            "POST library/review -> comment libraryitems field=reviews result=reviewed",
            "GET swapshop/all/{uid}/{tkn}/{filter}/{limit}/{skip} -> swapshop page={limit},{skip}",
            "GET swapshop/get/{uid}/{tkn}/{productid} -> list swapshop _id={productid}",
            "POST swapshop/add -> add swapshop result=recorded",
            "POST swapshop/update -> update swapshop result=updated",
            "GET swapshop/comments/get/{itemid}/{uid}/{tkn}/{limit}/{skip} -> list swapshopcomments itemid={itemid} page={limit},{skip}",
            "POST swapshop/comments/add -> add swapshopcomments as:itemid=id result=commented",

            // The other servers the app names.
            "GET rss -> rss",
            "POST v1/chat/completions -> chat",
            "GET openlibrary/api/books -> books",
            "GET youtube/feeds/videos.xml -> videos",
    };

    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final Schema schema = Schema.load(Routes.class.getResourceAsStream("/backend/schema.json"));

    Routes(Store store) {
        this.store = store;
        for (String line : TABLE) routes.add(new Route(line));
    }

    /** One line of the table, parsed. */
    static final class Route {
        final String method;
        final List<String> template;
        final String op;
        final String kind;
        final List<String> filters = new ArrayList<>();
        final Map<String, String> options = new LinkedHashMap<>();

        Route(String line) {
            String[] halves = line.split(" -> ");
            String[] left = halves[0].trim().split("\\s+");
            method = left[0];
            template = BackendServer.split(left[1]);
            String[] right = halves[1].trim().split("\\s+");
            op = right[0];
            int i = 1;
            if (right.length > 1 && !right[1].contains("=") && !right[1].contains("~") && !right[1].contains("^")
                    && !right[1].endsWith("!") && !"newest".equals(right[1])) {
                kind = right[1];
                i = 2;
            } else {
                kind = "";
            }
            for (; i < right.length; i++) {
                String t = right[i];
                String key = t.contains("=") ? t.substring(0, t.indexOf('=')) : t;
                if (key.equals("result") || key.equals("key") || key.equals("notfound") || key.equals("page")
                        || key.equals("match") || key.equals("id") || key.equals("field") || key.equals("shape") || t.equals("newest")
                        || key.startsWith("set:") || key.startsWith("as:")) {
                    options.put(key, t.contains("=") ? t.substring(t.indexOf('=') + 1) : "");
                } else if (isFilter(t)) {
                    filters.add(t);
                } else {
                    options.put(t, "");
                }
            }
        }

        private static boolean isFilter(String t) {
            return t.contains("=") || t.contains("~") || t.contains("^") || t.endsWith("!");
        }

        /** The path parameters when the path matches the template, else null. */
        Map<String, String> match(BackendServer.Request request) {
            if (!method.equals(request.method) || template.size() != request.segments.size()) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < template.size(); i++) {
                String t = template.get(i);
                String s = request.segments.get(i);
                if (t.startsWith("{") && t.endsWith("}")) {
                    params.put(t.substring(1, t.length() - 1), s);
                } else if (!t.equalsIgnoreCase(s)) {
                    return null;
                }
            }
            return params;
        }
    }

    BackendServer.Reply dispatch(BackendServer.Request request) {
        if (request.segments.size() > 1 && "storage".equals(request.segments.get(0))) return storage(request);
        for (Route route : routes) {
            Map<String, String> params = route.match(request);
            if (params == null) continue;
            String token = params.containsKey("tkn") ? params.get("tkn") : params.get("token");
            if (token != null && userByToken(token) == null) return result("invalid_token");
            return run(route, params, request);
        }
        return BackendServer.Reply.text(404, "application/json; charset=utf-8",
                "{\"result\":\"not_found\",\"message\":\"No endpoint " + request.method + " /" + request.path() + "\"}");
    }

    private BackendServer.Reply run(Route route, Map<String, String> params, BackendServer.Request request) {
        JsonObject body = request.json();
        switch (route.op) {
            case "list": return BackendServer.Reply.json(list(route, params, route.kind.isEmpty() ? null : store.all(route.kind), body));
            case "one": return one(route, params);
            case "values": return values(route, params);
            case "add": return add(route, params, body);
            case "adddays": return addDays(route, body);
            case "update": return update(route, params, body);
            case "delete": return delete(route, params, body);
            case "toggle": return toggle(route, body);
            case "comment": return comment(route, body);
            case "uncomment": return uncomment(route, body);
            case "like": return like(body);
            case "read": return read(route, body);
            case "readall": return readAll(route, body);
            case "attendances": return attendances(body);
            case "goals": return goals(body);
            case "requestaccess": return requestAccess(route, body);
            case "childrows": return childRows(route, params);
            case "dailyinfo": return dailyInfo(route, params);
            case "login": return login(body);
            case "pinlogin": return pinLogin(body);
            case "childbypin": return childByPin(body);
            case "checkinoutpin": return checkInOutByPin(body);
            case "checkinoutadmin": return checkInOutAdmin(route, body);
            case "childcheckinout": return childCheckInOut(route, body);
            case "nonattendance": return nonAttendance(route, params, body);
            case "stafftoken": return staffToken(request);
            case "ssocheck": return ssoCheck(body);
            case "availablecentres": return availableCentres(request);
            case "staffstatus": return staffStatus(params);
            case "staffstatusupdate": return staffStatusUpdate(route, params, body);
            case "injury": return injury(route, params, body);
            case "shiftbid": return shiftBid(route, params, body);
            case "leftmenu": return leftMenu(params);
            case "board": return board(route, params);
            case "boardlist": return boardList(route, body);
            case "cardorder": return cardOrder(route, body);
            case "config": return config(params);
            case "medialimit": return mediaLimit(params);
            case "dailystats": return dailyStats(params);
            case "dailystatsv2": return dailyStatsV2(params);
            case "uploadtags": return uploadTags(params);
            case "timeline": return BackendServer.Reply.json(timeline(route, params));
            case "relatedposts": return relatedPosts(params);
            case "likers": return likers(params);
            case "untagged": return untagged(params);
            case "unread": return unread(params);
            case "smsgroup": return smsGroup(params);
            case "vacancies": return vacancies(params);
            case "borrow": return borrow(route, body);
            case "childrooms": return childRooms(route, params);
            case "swapshop": return BackendServer.Reply.json(list(route, params, swapShop(params), body));
            case "history": return BackendServer.Reply.json(list(route, params, history(params), body));
            case "nonattending": return nonAttending(params);
            case "parentdetails": return parentDetails(route, params);
            case "evacuation": return evacuation(params);
            case "rss": return Feeds.rss(store);
            case "chat": return Feeds.chat(body);
            case "books": return Feeds.books(store, request.query);
            case "videos": return Feeds.videos(store, request.query);
            default: throw new IllegalStateException("No operation " + route.op);
        }
    }

    // region Generic operations

    /** A posted body stored flattened one level: members of nested objects join the top level. */
    static JsonObject flatten(JsonObject body) {
        JsonObject record = new JsonObject();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getValue().isJsonObject()) {
                for (Map.Entry<String, JsonElement> inner : e.getValue().getAsJsonObject().entrySet()) {
                    record.add(inner.getKey(), inner.getValue());
                }
            } else {
                record.add(e.getKey(), e.getValue());
            }
        }
        return Store.lowerKeys(record).getAsJsonObject();
    }

    private static String resolve(String value, Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < value.length()) {
            int open = value.indexOf('{', i);
            if (open < 0) {
                sb.append(value.substring(i));
                break;
            }
            int close = value.indexOf('}', open);
            sb.append(value, i, open);
            sb.append(params.getOrDefault(value.substring(open + 1, close), ""));
            i = close + 1;
        }
        return sb.toString();
    }

    private static boolean skipped(String value) {
        return value.isEmpty() || value.equals("-") || value.equalsIgnoreCase("all") || value.equalsIgnoreCase("null")
                || value.equalsIgnoreCase("undefined");
    }

    /** Whether the record passes the filter (see the class comment). */
    static boolean passes(JsonObject record, String filter, Map<String, String> params) {
        if (filter.endsWith("!")) {
            String field = filter.substring(0, filter.length() - 1);
            JsonElement e = record.get(field);
            if (e == null || e.isJsonNull()) return false;
            if (e.isJsonArray()) return e.getAsJsonArray().size() > 0;
            return !Store.text(record, field).isEmpty() && !"false".equals(Store.text(record, field));
        }
        int at = -1;
        char op = '=';
        for (int i = 0; i < filter.length(); i++) {
            char c = filter.charAt(i);
            if (c == '=' || c == '~' || c == '^') {
                at = i;
                op = c;
                break;
            }
        }
        boolean negate = at > 0 && filter.charAt(at - 1) == '!';
        String field = filter.substring(0, negate ? at - 1 : at);
        String value = resolve(filter.substring(at + 1), params);
        if (skipped(value)) return true;
        if (!"_id".equals(field) && !record.has(field)) return true;
        boolean ok;
        JsonElement e = record.get(field);
        if (op == '~') {
            if (e != null && e.isJsonArray()) {
                ok = false;
                for (JsonElement x : e.getAsJsonArray()) {
                    String s = x.isJsonPrimitive() ? x.getAsString()
                            : x.isJsonObject() ? Store.idOf(x.getAsJsonObject()) : x.toString();
                    if (s.equalsIgnoreCase(value)) ok = true;
                }
            } else {
                ok = Store.text(record, field).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
            }
        } else if (op == '^') {
            ok = Store.text(record, field).startsWith(value);
        } else {
            ok = Store.text(record, field).equalsIgnoreCase(value);
        }
        return negate != ok;
    }

    private JsonArray list(Route route, Map<String, String> params, List<JsonObject> records, JsonObject body) {
        List<JsonObject> found = new ArrayList<>();
        if (records == null) {
            // POST list (posts/related): the body's fields filter the kind "posts".
            records = store.all("posts");
            JsonObject f = flatten(body);
            for (JsonObject r : records) {
                String centre = Store.text(f, "centreid");
                if (centre.isEmpty() || Store.text(r, "centreid").equalsIgnoreCase(centre)) found.add(r);
            }
        } else {
            for (JsonObject r : records) {
                boolean ok = true;
                for (String filter : route.filters) ok &= passes(r, filter, params);
                if (ok) found.add(r);
            }
        }
        if (route.options.containsKey("newest")) java.util.Collections.reverse(found);
        String page = route.options.get("page");
        if (page != null) {
            String[] ls = page.split(",");
            int limit = toInt(resolve(ls[0], params), Integer.MAX_VALUE);
            int skip = toInt(resolve(ls[1], params), 0);
            if (limit <= 0) limit = Integer.MAX_VALUE;
            int from = Math.min(skip, found.size());
            found = found.subList(from, (int) Math.min((long) from + limit, found.size()));
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : found) out.add("children".equals(route.kind) ? today(r) : withoutSecrets(r));
        return out;
    }

    private BackendServer.Reply one(Route route, Map<String, String> params) {
        JsonArray found = list(route, params, store.all(route.kind), new JsonObject());
        if (found.size() > 0) return BackendServer.Reply.json(found.get(0));
        String notFound = route.options.get("notfound");
        return notFound != null ? result(notFound) : BackendServer.Reply.json(new JsonObject());
    }

    /** The distinct values of one field over the matching records (a list of strings). */
    private BackendServer.Reply values(Route route, Map<String, String> params) {
        // The bare word after the kind names the field ("values libraryitems category").
        String field = route.options.keySet().iterator().next();
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject r : store.all(route.kind)) {
            boolean ok = true;
            for (String filter : route.filters) ok &= passes(r, filter, params);
            String v = Store.text(r, field);
            if (ok && !v.isEmpty() && !seen.contains(v)) {
                seen.add(v);
                out.add(v);
            }
        }
        return BackendServer.Reply.json(out);
    }

    private void applySets(Route route, JsonObject record) {
        for (Map.Entry<String, String> o : route.options.entrySet()) {
            if (o.getKey().startsWith("set:")) {
                String v = o.getValue();
                record.add(o.getKey().substring(4), "true".equals(v) || "false".equals(v)
                        ? new JsonPrimitive(Boolean.parseBoolean(v)) : new JsonPrimitive(v));
            }
        }
    }

    /** Moves each posted field of an {@code as:field=posted} option to the field (or fields) the entity reads. */
    private static void applyNames(Route route, JsonObject record) {
        JsonObject posted = record.deepCopy();
        for (Map.Entry<String, String> o : route.options.entrySet()) {
            if (o.getKey().startsWith("as:") && posted.has(o.getValue())) record.remove(o.getValue());
        }
        for (Map.Entry<String, String> o : route.options.entrySet()) {
            if (o.getKey().startsWith("as:") && posted.has(o.getValue())) record.add(o.getKey().substring(3), posted.get(o.getValue()));
        }
    }

    /** The record as it is stored: named and stamped as the entities read it. */
    private JsonObject readable(Route route, JsonObject record) {
        applyNames(route, record);
        long now = System.currentTimeMillis();
        if (!record.has("datecreated")) record.addProperty("datecreated", now);
        if (!record.has("dateadded")) record.addProperty("dateadded", now);
        return shaped(route, record);
    }

    /** The record's values as the entities read them; with {@code shape=Entity}, as that entity reads them. */
    private JsonObject shaped(Route route, JsonObject record) {
        String entity = route.options.get("shape");
        return entity == null ? schema.readable(record) : schema.record(schema.readable(record), entity);
    }

    private BackendServer.Reply add(Route route, Map<String, String> params, JsonObject body) {
        JsonObject record = flatten(body);
        applySets(route, record);
        record.remove("token");
        JsonObject stored = store.add(route.kind, readable(route, record));
        return result(route.options.getOrDefault("result", "added"), stored);
    }

    /** Several records in one body: each element of its first array is stored (casual days). */
    private BackendServer.Reply addDays(Route route, JsonObject body) {
        JsonObject flat = flatten(body);
        JsonArray days = null;
        for (Map.Entry<String, JsonElement> e : flat.entrySet()) {
            if (e.getValue().isJsonArray()) {
                days = e.getValue().getAsJsonArray();
                break;
            }
        }
        if (days == null) return add(route, new LinkedHashMap<>(), body);
        for (JsonElement day : days) {
            JsonObject record = flat.deepCopy();
            for (Map.Entry<String, JsonElement> e : flat.entrySet()) if (e.getValue().isJsonArray()) record.remove(e.getKey());
            if (day.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : Store.lowerKeys(day).getAsJsonObject().entrySet()) record.add(e.getKey(), e.getValue());
            } else {
                record.add("date", day);
            }
            record.remove("token");
            store.add(route.kind, readable(route, record));
        }
        return result(route.options.getOrDefault("result", "added"));
    }

    /** The id the body names: the key option's field, else "id", "_id" or "<kind>id". */
    private String idFrom(Route route, Map<String, String> params, JsonObject flat) {
        if (route.options.containsKey("id")) return resolve(route.options.get("id"), params);
        String key = route.options.get("key");
        if (key != null) return Store.text(flat, key);
        for (String k : new String[] {"id", "_id"}) {
            String v = Store.text(flat, k);
            if (!v.isEmpty()) return v;
        }
        for (Map.Entry<String, JsonElement> e : flat.entrySet()) {
            if (e.getKey().endsWith("id") && e.getValue().isJsonPrimitive()
                    && store.find(route.kind, e.getValue().getAsString()) != null) {
                return e.getValue().getAsString();
            }
        }
        return "";
    }

    private JsonObject findByKey(Route route, String id) {
        String key = route.options.get("key");
        return key != null ? store.findBy(route.kind, key, id) : store.find(route.kind, id);
    }

    private BackendServer.Reply update(Route route, Map<String, String> params, JsonObject body) {
        JsonObject flat = flatten(body);
        applySets(route, flat);
        applyNames(route, flat);
        flat.remove("token");
        String id = idFrom(route, params, flat);
        JsonArray many = id.isEmpty() ? recordsArray(flat) : null;
        if (many != null) {
            // Several records in one body ({"bottle": [{Id, ...}, ...]}): each is changed or stored.
            for (JsonElement e : many) {
                JsonObject one = Store.lowerKeys(e).getAsJsonObject();
                for (Map.Entry<String, JsonElement> m : flat.entrySet()) {
                    if (!m.getValue().isJsonArray() && !one.has(m.getKey())) one.add(m.getKey(), m.getValue());
                }
                String oneId = Store.text(one, "id");
                JsonObject existing = oneId.isEmpty() ? null : findByKey(route, oneId);
                if (existing != null) {
                    applyNames(route, one);
                    store.update(route.kind, Store.idOf(existing), schema.readable(one));
                } else {
                    store.add(route.kind, readable(route, one));
                }
            }
            return result(route.options.getOrDefault("result", "updated"));
        }
        if (id.equals("-")) {
            // "-" (the app's "all", e.g. mark all notifications read): the set fields go to every
            // record of the posting user.
            JsonObject sets = new JsonObject();
            applySets(route, sets);
            String user = Store.text(flat, "userid");
            for (JsonObject r : store.all(route.kind)) {
                if (Store.text(r, "userid").equalsIgnoreCase(user)) store.update(route.kind, Store.idOf(r), sets);
            }
            return result(route.options.getOrDefault("result", "updated"));
        }
        JsonObject existing = id.isEmpty() ? matching(route, flat) : findByKey(route, id);
        if (existing != null) {
            store.update(route.kind, Store.idOf(existing), shaped(route, flat));
            return result(route.options.getOrDefault("result", "updated"), existing);
        }
        JsonObject stored = store.add(route.kind, readable(route, flat));
        return result(route.options.getOrDefault("result", "updated"), stored);
    }

    private BackendServer.Reply delete(Route route, Map<String, String> params, JsonObject body) {
        JsonObject flat = flatten(body);
        String id = idFrom(route, params, flat);
        JsonObject existing = id.isEmpty() ? null : findByKey(route, id);
        if (existing == null) existing = matching(route, flat);
        if (existing == null || !store.remove(route.kind, Store.idOf(existing))) return result("not_found");
        return result(route.options.getOrDefault("result", "deleted"));
    }

    /** No id in the body: the record whose match fields equal the body's (none without a match option). */
    private JsonObject matching(Route route, JsonObject flat) {
        if (!route.options.containsKey("match")) return null;
        for (JsonObject r : store.all(route.kind)) {
            boolean same = true;
            for (String m : route.options.get("match").split(",")) same &= Store.text(r, m).equalsIgnoreCase(Store.text(flat, m));
            if (same) return r;
        }
        return null;
    }

    /** The body's array of records, when it has one (of JSON objects), else null. */
    private static JsonArray recordsArray(JsonObject flat) {
        for (Map.Entry<String, JsonElement> e : flat.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonArray() && v.getAsJsonArray().size() > 0 && v.getAsJsonArray().get(0).isJsonObject()) {
                return v.getAsJsonArray();
            }
        }
        return null;
    }

    /** Adds the record unless one with the same match fields exists, which it removes instead. */
    private BackendServer.Reply toggle(Route route, JsonObject body) {
        JsonObject flat = flatten(body);
        flat.remove("token");
        String[] words = route.options.getOrDefault("result", "liked,unliked").split(",");
        String[] match = route.options.getOrDefault("match", "id").split(",");
        for (JsonObject r : store.all(route.kind)) {
            boolean same = true;
            for (String m : match) same &= Store.text(r, m).equalsIgnoreCase(Store.text(flat, m));
            if (same) {
                store.remove(route.kind, Store.idOf(r));
                return result(words[1]);
            }
        }
        if (flat.has("removelike") && flat.get("removelike").getAsBoolean()) return result(words[1]);
        store.add(route.kind, flat);
        return result(words[0]);
    }

    /** Adds a comment to the list field ("comments", or the field option) of the record the body names. */
    private BackendServer.Reply comment(Route route, JsonObject body) {
        JsonObject flat = flatten(body);
        flat.remove("token");
        String field = route.options.getOrDefault("field", "comments");
        JsonObject target = null;
        for (String k : new String[] {"postid", "mediaid", "messageid", "itemid", "id", "_id"}) {
            String v = Store.text(flat, k);
            if (!v.isEmpty() && (target = store.find(route.kind, v)) != null) break;
        }
        if (target == null) target = store.find(route.kind, idFrom(route, new LinkedHashMap<>(), flat));
        if (target == null) return result("not_found");
        JsonObject comment = readable(route, flat.deepCopy());
        comment.add("_id", Store.oid(Store.newId()));
        synchronized (store) {
            JsonElement list = target.get(field);
            JsonArray comments = list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
            comments.add(comment);
            target.add(field, comments);
            target.addProperty(field + "count", comments.size());
        }
        return result(route.options.getOrDefault("result", "commented"), comment);
    }

    /** Removes a comment (by "commentid" or "id") from the "comments" (or the field option) of the record that holds it. */
    private BackendServer.Reply uncomment(Route route, JsonObject body) {
        JsonObject flat = flatten(body);
        String commentId = Store.text(flat, "commentid");
        if (commentId.isEmpty()) commentId = Store.text(flat, "id");
        synchronized (store) {
            for (JsonObject r : store.all(route.kind)) {
                String field = route.options.getOrDefault("field", "comments");
                JsonElement list = r.get(field);
                if (list == null || !list.isJsonArray()) continue;
                JsonArray comments = list.getAsJsonArray();
                for (int i = 0; i < comments.size(); i++) {
                    if (comments.get(i).isJsonObject() && commentId.equals(Store.idOf(comments.get(i).getAsJsonObject()))) {
                        comments.remove(i);
                        r.addProperty(field + "count", comments.size());
                        return result(route.options.getOrDefault("result", "deleted"));
                    }
                }
            }
        }
        return result("not_found");
    }

    /** Likes or unlikes a post for the user; answers the post as it now is (MediaEntity). */
    private BackendServer.Reply like(JsonObject body) {
        JsonObject flat = flatten(body);
        String postId = Store.text(flat, "postid");
        if (postId.isEmpty()) postId = Store.text(flat, "id");
        String user = Store.text(flat, "userid");
        if (user.isEmpty()) user = Store.text(flat, "staffid");
        if (user.isEmpty()) user = Store.text(flat, "parentid");
        JsonObject post = store.find("posts", postId);
        if (post == null) return result("media_not_found");
        synchronized (store) {
            // MediaEntity reads the likers' ids in "likedby" and their count in "likes".
            JsonElement list = post.get("likedby");
            JsonArray likes = list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
            JsonPrimitive me = new JsonPrimitive(user);
            if (likes.contains(me)) likes.remove(me); else likes.add(me);
            post.add("likedby", likes);
            post.addProperty("likes", likes.size());
            JsonObject out = withoutSecrets(post);
            out.addProperty("result", likes.contains(me) ? "liked" : "unliked");
            return BackendServer.Reply.json(out);
        }
    }

    /** Marks the message the body names as read by the body's user. */
    private BackendServer.Reply read(Route route, JsonObject body) {
        JsonObject flat = flatten(body);
        String user = firstOf(flat, "staffid", "userid");
        String id = firstOf(flat, "messageid", "id");
        JsonObject message = store.find(route.kind, id);
        if (message == null) return result("not_found");
        markRead(message, user);
        return result(route.options.getOrDefault("result", "read_confirmed"));
    }

    private BackendServer.Reply readAll(Route route, JsonObject body) {
        JsonObject flat = flatten(body);
        String user = firstOf(flat, "staffid", "userid");
        String centre = Store.text(flat, "centreid");
        for (JsonObject m : store.all(route.kind)) {
            if (centre.isEmpty() || Store.text(m, "centreid").equalsIgnoreCase(centre)) markRead(m, user);
        }
        return result(route.options.getOrDefault("result", "read_confirmed"));
    }

    private void markRead(JsonObject record, String user) {
        synchronized (store) {
            JsonElement list = record.get("readby");
            JsonArray readBy = list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
            if (!readBy.contains(new JsonPrimitive(user))) {
                readBy.add(user);
                // The app reads who has read a message from its readconfirmation (UserEntity: staffid).
                JsonArray confirmations = record.has("readconfirmation") && record.get("readconfirmation").isJsonArray()
                        ? record.getAsJsonArray("readconfirmation") : new JsonArray();
                JsonObject reader = new JsonObject();
                reader.addProperty("staffid", user);
                confirmations.add(reader);
                record.add("readconfirmation", confirmations);
            }
            record.add("readby", readBy);
        }
    }

    // endregion

    // region Special operations

    /** Attendance entries of one body ("attendances" list or one entry): each stored; answers the stored entries. */
    private BackendServer.Reply attendances(JsonObject body) {
        JsonObject flat = flatten(body);
        JsonArray entries = null;
        for (Map.Entry<String, JsonElement> e : flat.entrySet()) {
            if (e.getValue().isJsonArray() && e.getValue().getAsJsonArray().size() > 0
                    && e.getValue().getAsJsonArray().get(0).isJsonObject()) {
                entries = e.getValue().getAsJsonArray();
            }
        }
        if (entries == null) {
            entries = new JsonArray();
            entries.add(flat);
        }
        JsonArray out = new JsonArray();
        for (JsonElement entry : entries) {
            JsonObject record = Store.lowerKeys(entry).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : flat.entrySet()) {
                if (!e.getValue().isJsonArray() && !record.has(e.getKey())) record.add(e.getKey(), e.getValue());
            }
            record.remove("token");
            record = schema.readable(record);
            String id = Store.text(record, "id");
            JsonObject stored;
            if (!id.isEmpty() && store.find("attendances", id) != null) {
                store.update("attendances", id, record);
                stored = store.find("attendances", id);
            } else {
                stored = store.add("attendances", record);
            }
            JsonObject r = new JsonObject();
            r.addProperty("result", "attendance_updated");
            r.add("data", withoutSecrets(stored));
            r.add("_id", stored.get("_id"));
            out.add(r);
        }
        return BackendServer.Reply.json(out);
    }

    /** An access request: stored; the invite goes by e-mail to an address, else by SMS to the number posted. */
    private BackendServer.Reply requestAccess(Route route, JsonObject body) {
        JsonObject record = flatten(body);
        record.remove("token");
        JsonObject stored = store.add(route.kind, readable(route, record));
        return result(Store.text(record, "email").contains("@") ? "email_invite_sent" : "sms_invite_sent", stored);
    }

    /**
     * The day's records of the kind as the report entity (shape) reads them: one row per child of
     * the filters with records today (its names, room, date and what the entity reads of the
     * child), the child's records in the field, each with who recorded it and when.
     */
    private BackendServer.Reply childRows(Route route, Map<String, String> params) {
        String field = route.options.get("field");
        String records = schema.fields(route.options.get("shape")).get(field).substring(1);
        JsonArray out = new JsonArray();
        for (JsonObject child : store.all("children")) {
            boolean ok = true;
            for (String filter : route.filters) ok &= passes(child, filter, params);
            JsonArray list = ok ? dayRecords(route.kind, child, "childid", Store.idOf(child), records) : new JsonArray();
            if (list.size() == 0) continue;
            JsonObject row = childRow(child, schema.fields(route.options.get("shape")));
            row.add(field, list);
            out.add(schema.record(row, route.options.get("shape")));
        }
        return BackendServer.Reply.json(out);
    }

    /**
     * The day's information of the room's children (ReportEntity): each child's record of today (made
     * for a child signed in today that has none yet, so the page can send to it by its id), with the
     * day's sleep checks ("sleep") and the bottles given against the record ("bottle").
     */
    private BackendServer.Reply dailyInfo(Route route, Map<String, String> params) {
        JsonArray out = new JsonArray();
        for (JsonObject child : store.all("children")) {
            boolean ok = true;
            for (String filter : route.filters) ok &= passes(child, filter, params);
            if (!ok) continue;
            JsonObject record = null;
            for (JsonObject r : store.all(route.kind)) if (Store.text(r, "childid").equals(Store.idOf(child)) && ofToday(r)) record = r;
            JsonElement attending = today(child).get("attending");
            if (record == null && !attending.getAsBoolean()) continue;
            if (record == null) {
                JsonObject made = new JsonObject();
                for (String f : new String[] {"centreid", "roomid"}) made.addProperty(f, Store.text(child, f));
                made.addProperty("childid", Store.idOf(child));
                made.addProperty("attendancedate", day());
                record = store.add(route.kind, made);
            }
            JsonObject row = childRow(child, schema.fields(null));
            for (Map.Entry<String, JsonElement> e : withoutSecrets(record).entrySet()) row.add(e.getKey(), e.getValue());
            if (!record.has("attending")) row.add("attending", attending);
            row.add("sleep", dayRecords("sleepchecks", child, "childid", Store.idOf(child), "SleepReportRecordEntity"));
            // Each bottle by its own id, with who fed it and when (its time as sent, else when it was stored).
            JsonArray bottles = dayRecords("bottles", child, "id", Store.idOf(record), null);
            for (JsonElement e : bottles) {
                JsonObject bottle = e.getAsJsonObject();
                bottle.addProperty("id", Store.idOf(bottle));
                JsonObject fed = store.find("users", Store.text(bottle, "fedbyid"));
                bottle.addProperty("staff", fed == null ? "" : fullName(fed));
                JsonElement time = schema.shape(bottle.get("bottletime"), "d");
                bottle.add("bottleTimeDate", time != null ? time : bottle.get("dateadded"));
            }
            row.add("bottle", bottles);
            out.add(row);
        }
        return BackendServer.Reply.json(out);
    }

    /** The child as a row of a day's report: its id, names, room, the day and what the row entity reads of the child. */
    private JsonObject childRow(JsonObject child, Map<String, String> reads) {
        JsonObject c = withoutSecrets(child);
        JsonObject row = new JsonObject();
        row.add("_id", c.get("_id"));
        row.addProperty("childid", Store.idOf(c));
        row.addProperty("roomid", Store.text(c, "roomid"));
        row.addProperty("child", fullName(c));
        JsonObject room = store.find("rooms", Store.text(c, "roomid"));
        row.addProperty("room", room == null ? "" : Store.text(room, "roomname"));
        row.addProperty("roomname", Store.text(row, "room"));
        row.addProperty("attendancedate", day());
        if (c.has("dob")) row.add("childdob", schema.shape(c.get("dob"), "d"));
        for (String f : reads.keySet()) if (c.has(f) && !row.has(f)) row.add(f, c.get(f));
        return row;
    }

    /**
     * The records of the kind of today whose field is the value, as the entity reads them: with the
     * child's name and room, who recorded it (id and name: staffid, appliedby or changeby) and when
     * (each date the entity reads that the app sent none for: the time it was stored).
     */
    private JsonArray dayRecords(String kind, JsonObject child, String field, String value, String entity) {
        Map<String, String> reads = schema.fields(entity);
        JsonObject row = childRow(child, reads);
        JsonArray out = new JsonArray();
        for (JsonObject r : store.all(kind)) {
            if (!Store.text(r, field).equals(value) || !ofToday(r)) continue;
            JsonObject x = withoutSecrets(r);
            for (Map.Entry<String, JsonElement> e : row.entrySet()) if (!x.has(e.getKey()) && reads.containsKey(e.getKey())) x.add(e.getKey(), e.getValue());
            String by = firstOf(r, "staffid", "appliedby", "changeby");
            JsonObject user = store.find("users", by);
            String name = user == null ? "" : fullName(user);
            for (String f : new String[] {"staffid", "appliedbyId", "changebyid"}) if (reads.containsKey(f)) x.addProperty(f, by);
            for (String f : new String[] {"staff", "changeby"}) if (reads.containsKey(f)) x.addProperty(f, name);
            for (Map.Entry<String, String> f : reads.entrySet()) {
                if (f.getValue().equals("d") && !f.getKey().equals("dateadded") && schema.shape(x.get(f.getKey()), "d") == null) x.add(f.getKey(), r.get("dateadded"));
            }
            out.add(schema.record(x, entity));
        }
        return out;
    }

    /** The child with "attending": signed in today (an attendance record of today signed in) and not signed out. */
    private JsonObject today(JsonObject child) {
        boolean in = false;
        boolean out = false;
        for (JsonObject r : store.all("attendances")) {
            if (!Store.text(r, "childid").equals(Store.idOf(child)) || !ofToday(r)) continue;
            in |= r.has("signin") || Store.text(r, "type").equals("signin");
            out |= r.has("signout") || Store.text(r, "type").equals("signout");
        }
        JsonObject c = withoutSecrets(child);
        c.addProperty("attending", in && !out);
        return c;
    }

    /** Whether the record is of today: its attendance date, else the day it was stored (a record with neither is). */
    private static boolean ofToday(JsonObject r) {
        String date = firstOf(r, "attendancedate", "date");
        JsonElement added = r.get("dateadded");
        if (date.isEmpty() && added != null && added.isJsonObject() && added.getAsJsonObject().has("$date")) {
            date = Schema.iso(added.getAsJsonObject().get("$date").getAsLong());
        }
        return date.isEmpty() || date.startsWith(day());
    }

    /** The person's first name and surname, as the screens show a name. */
    private static String fullName(JsonObject person) {
        return (Store.text(person, "firstname") + " " + Store.text(person, "surname")).trim();
    }

    /** Today as yyyy-MM-dd on this machine. */
    private static String day() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new java.util.Date());
    }

    /** Child goals posted for children: stored, then the child's goals answered (List<GarnoToEntity>). */
    private BackendServer.Reply goals(JsonObject body) {
        JsonObject flat = flatten(body);
        String centre = Store.text(flat, "centreid");
        JsonElement ids = flat.get("childrenids");
        JsonArray out = new JsonArray();
        if (ids != null && ids.isJsonArray()) {
            // A query for the goals of several children.
            for (JsonElement id : ids.getAsJsonArray()) {
                for (JsonObject g : store.all("goals")) {
                    if (Store.text(g, "childid").equals(id.getAsString())
                            && (centre.isEmpty() || Store.text(g, "centreid").equalsIgnoreCase(centre))) {
                        out.add(withoutSecrets(g));
                    }
                }
            }
            return BackendServer.Reply.json(out);
        }
        flat.remove("token");
        out.add(withoutSecrets(store.add("goals", flat)));
        return BackendServer.Reply.json(out);
    }

    /** A user as the app reads it after signing in: the stored user without its secrets, plus a result. */
    JsonObject signedIn(JsonObject user) {
        synchronized (store) {
            // A user keeps the token it was given, so other sessions of the same user stay valid.
            if (Store.text(user, "token").isEmpty()) user.addProperty("token", Store.newId());
        }
        JsonObject out = withoutSecrets(user);
        out.addProperty("token", Store.text(user, "token"));
        out.addProperty("result", "logged_in");
        out.addProperty("userid", Store.idOf(user));
        JsonObject centre = store.find("centres", Store.text(user, "centreid"));
        if (centre != null && !user.has("centre")) out.addProperty("centre", Store.text(centre, "name"));
        return out;
    }

    private BackendServer.Reply login(JsonObject body) {
        JsonObject flat = flatten(body);
        String email = firstOf(flat, "email", "username");
        String password = Store.text(flat, "password");
        String centre = Store.text(flat, "centreid");
        for (JsonObject user : store.all("users")) {
            boolean sameEmail = Store.text(user, "email").equalsIgnoreCase(email)
                    || Store.text(user, "username").equalsIgnoreCase(email);
            if (!email.isEmpty() && sameEmail && Store.text(user, "password").equals(password)
                    && (centre.isEmpty() || Store.text(user, "centreid").equalsIgnoreCase(centre))) {
                return BackendServer.Reply.json(signedIn(user));
            }
        }
        // A signed-in user confirming with its password or PIN ({"user": {Id, Password|Pin}}).
        JsonObject byId = store.find("users", Store.text(flat, "id"));
        String pin = Store.text(flat, "pin");
        if (byId != null && ((!password.isEmpty() && Store.text(byId, "password").equals(password))
                || (!pin.isEmpty() && Store.text(byId, "pin").equals(pin)))) {
            return BackendServer.Reply.json(signedIn(byId));
        }
        return result("invalid_login");
    }

    private BackendServer.Reply pinLogin(JsonObject body) {
        JsonObject flat = flatten(body);
        JsonObject user = byPin("users", flat);
        if (user != null) return BackendServer.Reply.json(signedIn(user));
        // A refused PIN is an HTTP error (401): the app reads any 2xx body as the staff member.
        BackendServer.Reply refused = result("invalid_pin");
        return new BackendServer.Reply(401, refused.contentType, refused.body);
    }

    private JsonObject byPin(String kind, JsonObject flat) {
        String pin = Store.text(flat, "pin");
        String centre = Store.text(flat, "centreid");
        if (pin.isEmpty()) return null;
        for (JsonObject r : store.all(kind)) {
            if (Store.text(r, "pin").equals(pin)
                    && (centre.isEmpty() || Store.text(r, "centreid").equalsIgnoreCase(centre))) {
                return r;
            }
        }
        return null;
    }

    private BackendServer.Reply childByPin(JsonObject body) {
        JsonObject child = byPin("children", flatten(body));
        if (child == null) return result("invalid_pin");
        JsonObject out = withoutSecrets(child);
        out.addProperty("result", "child_found");
        out.addProperty("userid", Store.idOf(child));
        return BackendServer.Reply.json(out);
    }

    /** A staff member checks in or out of the centre by PIN: flips "incentre" and logs it. */
    private BackendServer.Reply checkInOutByPin(JsonObject body) {
        JsonObject flat = flatten(body);
        JsonObject staff = byPin("users", flat);
        JsonObject out = new JsonObject();
        if (staff == null) {
            out.addProperty("result", "invalid_pin");
            return BackendServer.Reply.json(out);
        }
        boolean in = !"true".equals(Store.text(staff, "incentre"));
        synchronized (store) {
            staff.addProperty("incentre", in);
        }
        JsonObject log = new JsonObject();
        log.addProperty("staffid", Store.idOf(staff));
        log.addProperty("centreid", Store.text(staff, "centreid"));
        log.addProperty("type", in ? "checkin" : "checkout");
        log.addProperty("datecreated", System.currentTimeMillis());
        store.add("staffattendances", log);
        out.addProperty("result", in ? "checked_in" : "checked_out");
        out.addProperty("message", Store.text(staff, "firstname") + " " + Store.text(staff, "surname"));
        out.addProperty("userid", Store.idOf(staff));
        out.addProperty("token", Store.text(staff, "token"));
        return BackendServer.Reply.json(out);
    }

    /**
     * Staff sign children (ChildId, or ChildrenIds) in or out: the child's attendance record of today
     * not yet signed so gets the signer (SignInParent/SignOutParent: id and name) and the time.
     */
    /**
     * A child's non-attendance: stored as a nonattendances record, and the child's booking of that date (if any) is no
     * longer attending, marked by the staff member or parent (signinparentid) with the reason as its comments.
     */
    private BackendServer.Reply nonAttendance(Route route, Map<String, String> params, JsonObject body) {
        JsonObject flat = flatten(body);
        String date = Store.text(flat, "attendancedate");
        for (JsonObject r : store.all("attendances")) {
            if (!Store.text(r, "childid").equals(Store.text(flat, "childid")) || date.isEmpty()
                    || !firstOf(r, "attendancedate", "date").startsWith(date)) continue;
            JsonObject change = new JsonObject();
            change.addProperty("attending", false);
            change.addProperty("signinparentid", firstOf(flat, "signinparentid", "staffid"));
            change.addProperty("comments", Store.text(flat, "comments"));
            store.update("attendances", Store.idOf(r), change);
        }
        return add(route, params, body);
    }

    private BackendServer.Reply childCheckInOut(Route route, JsonObject body) {
        JsonObject flat = flatten(body);
        boolean in = "checked_in".equals(route.options.get("result"));
        String field = in ? "signin" : "signout";
        String signer = firstOf(flat, field + "parent", "staffid");
        JsonObject user = store.find("users", signer);
        String name = user == null ? signer : fullName(user);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new java.util.Date());
        List<String> children = new ArrayList<>();
        if (flat.has("childrenids") && flat.get("childrenids").isJsonArray()) {
            for (JsonElement id : flat.getAsJsonArray("childrenids")) children.add(id.getAsString());
        }
        if (children.isEmpty()) children.add(Store.text(flat, "childid"));
        boolean signed = false;
        for (String child : children) {
            for (JsonObject r : store.all("attendances")) {
                if (!Store.text(r, "childid").equals(child) || !firstOf(r, "attendancedate", "date").startsWith(today)
                        || !Store.text(r, field + "parentid").isEmpty()
                        || (!in && Store.text(r, "signinparentid").isEmpty())) continue;
                JsonObject change = new JsonObject();
                change.addProperty(field + "parentid", signer);
                change.addProperty(field + "parent", name);
                JsonObject time = new JsonObject();
                time.addProperty("$date", System.currentTimeMillis());
                change.add(field, time);
                String comments = Store.text(flat, "comments");
                if (!comments.isEmpty()) change.addProperty("comments", comments); // the comment typed with the sign-in/out
                store.update("attendances", Store.idOf(r), change);
                signed = true;
                break;
            }
        }
        return result(signed ? (in ? "checked_in" : "checked_out") : (in ? "checked_in_already" : "checked_out_already"));
    }

    /** An admin checks a staff member in or out ("status"/"type" in the body, or the other state). */
    private BackendServer.Reply checkInOutAdmin(Route route, JsonObject body) {
        JsonObject flat = flatten(body);
        JsonObject staff = store.find("users", firstOf(flat, "staffid", "userid", "id"));
        if (staff == null) return result("invalid_user");
        String type = firstOf(flat, "type", "status");
        boolean in = type.isEmpty() ? !"true".equals(Store.text(staff, "incentre")) : type.toLowerCase(Locale.ROOT).contains("in");
        synchronized (store) {
            staff.addProperty("incentre", in);
        }
        flat.remove("token");
        flat.addProperty("type", in ? "checkin" : "checkout");
        flat.addProperty("datecreated", System.currentTimeMillis());
        store.add("staffattendances", flat);
        return result(route.options.getOrDefault("result", "logged"));
    }

    /** A new app token for the staff member the query names, for the holder (same e-mail) of the identity provider's bearer token. */
    private BackendServer.Reply staffToken(BackendServer.Request request) {
        JsonObject staff = store.find("users", request.query.getOrDefault("staffId", ""));
        JsonObject holder = IdentityServer.holder(store, request.bearer());
        if (holder == null || staff == null || !Store.text(staff, "email").equalsIgnoreCase(Store.text(holder, "email"))) return result("invalid_user");
        JsonObject out = signedIn(staff);
        out.addProperty("parentid", Store.idOf(staff)); // the app takes the user's id from it
        return BackendServer.Reply.json(out);
    }

    private BackendServer.Reply ssoCheck(JsonObject body) {
        JsonObject flat = flatten(body);
        JsonObject user = store.findBy("users", "email", Store.text(flat, "email"));
        JsonObject out = new JsonObject();
        String provider = user == null ? "" : Store.text(user, "ssoprovider");
        out.addProperty("status", provider.isEmpty() ? "not_sso_user" : "sso");
        out.addProperty("provider", provider);
        return BackendServer.Reply.json(out);
    }

    /** The centres where the holder (by e-mail) of the identity provider's bearer token is a staff member. */
    private BackendServer.Reply availableCentres(BackendServer.Request request) {
        JsonObject holder = IdentityServer.holder(store, request.bearer());
        JsonArray out = new JsonArray();
        if (holder == null) return BackendServer.Reply.json(out);
        for (JsonObject u : store.all("users")) {
            if (Store.text(u, "email").equalsIgnoreCase(Store.text(holder, "email"))
                    && "staff".equalsIgnoreCase(Store.text(u, "usertype"))) {
                JsonObject c = new JsonObject();
                c.addProperty("centreId", Store.text(u, "centreid"));
                JsonObject centre = store.find("centres", Store.text(u, "centreid"));
                c.addProperty("centreName", centre == null ? "" : Store.text(centre, "name"));
                c.addProperty("staffId", Store.idOf(u));
                c.addProperty("staffName", fullName(u));
                out.add(c);
            }
        }
        return BackendServer.Reply.json(out);
    }

    /**
     * staff/status/update serves two calls: a centre check-in/out or room sign-in ({"status": {StaffId,
     * Status, ...}}) keeps the status on the staff member (in the centre after "centre checkin") and is
     * answered "logged"; a blockout ({"staff": {...}}) is the table's update.
     */
    private BackendServer.Reply staffStatusUpdate(Route route, Map<String, String> params, JsonObject body) {
        if (!body.has("status") || !body.get("status").isJsonObject()) return update(route, params, body);
        JsonObject status = flatten(body);
        JsonObject staff = store.find("users", Store.text(status, "staffid"));
        if (staff == null) return result("invalid_user");
        JsonObject change = new JsonObject();
        String word = Store.text(status, "status");
        change.addProperty("status", word);
        // The room signed into (none for the centre) and when, as UserEntity reads them ("statusdate": {"$date": millis}).
        change.addProperty("roomid", Store.text(status, "roomid"));
        change.addProperty("roomname", Store.text(status, "roomname"));
        JsonObject now = new JsonObject();
        now.addProperty("$date", System.currentTimeMillis());
        change.add("statusdate", now);
        if (word.startsWith("centre check")) change.addProperty("incentre", word.equals("centre checkin"));
        store.update("users", Store.idOf(staff), change);
        return result("logged");
    }

    /** An injury report, stored with the name of the staff member completing it (the posted staffid), as the detail reads it. */
    private BackendServer.Reply injury(Route route, Map<String, String> params, JsonObject body) {
        JsonObject staff = store.find("users", Store.text(flatten(body), "staffid"));
        if (staff != null) body.addProperty("staffname", fullName(staff));
        return add(route, params, body);
    }

    /**
     * A shift bid: stored, and listed in the shiftbidding (or the route's field: a week's acknowledgement) of the
     * centre's roster of that week, where the roster reads them.
     */
    private BackendServer.Reply shiftBid(Route route, Map<String, String> params, JsonObject body) {
        JsonObject bid = flatten(body);
        for (JsonObject roster : store.all("rosters")) {
            if (!Store.text(roster, "centreid").equalsIgnoreCase(Store.text(bid, "centreid"))
                    || !Store.text(roster, "weekstarting").equals(Store.text(bid, "weekstarting"))) continue;
            String field = route.options.getOrDefault("field", "shiftbidding");
            JsonArray bids = roster.has(field) && roster.get(field).isJsonArray() ? roster.getAsJsonArray(field) : new JsonArray();
            JsonObject entry = new JsonObject();
            // A bid names the shift; an acknowledgement (UserEntity) only the staff member.
            String[] keys = field.equals("shiftbidding") ? new String[] {"staffid", "roomid", "shift", "day"} : new String[] {"staffid"};
            for (String key : keys) entry.addProperty(key, Store.text(bid, key));
            bids.add(entry);
            JsonObject change = new JsonObject();
            change.add(field, bids);
            store.update("rosters", Store.idOf(roster), change);
        }
        return add(route, params, body);
    }

    private BackendServer.Reply staffStatus(Map<String, String> params) {
        JsonObject staff = store.find("users", params.get("staffId"));
        if (staff == null) return result("invalid_user");
        return result("true".equals(Store.text(staff, "incentre")) ? "checked_in" : "checked_out");
    }

    /** Rooms of the centre with the children and staff now in each. */
    private BackendServer.Reply leftMenu(Map<String, String> params) {
        String centre = params.get("centreId");
        JsonArray out = new JsonArray();
        int childrenInCentre = 0;
        for (JsonObject c : store.all("children")) if (Store.text(c, "centreid").equalsIgnoreCase(centre)) childrenInCentre++;
        for (JsonObject room : store.all("rooms")) {
            if (!Store.text(room, "centreid").equalsIgnoreCase(centre)) continue;
            String roomId = Store.idOf(room);
            int children = 0;
            int staff = 0;
            for (JsonObject c : store.all("children")) if (Store.text(c, "roomid").equals(roomId)) children++;
            for (JsonObject u : store.all("users")) {
                if (Store.text(u, "roomid").equals(roomId) && "true".equals(Store.text(u, "incentre"))) staff++;
            }
            JsonObject r = withoutSecrets(room);
            r.addProperty("roomid", roomId);
            r.addProperty("childreninroom", children);
            r.addProperty("staffinroom", staff);
            r.addProperty("totalchildrenincentre", childrenInCentre);
            // The room's children and the staff signed in there, as the side menu lists them.
            JsonArray roomChildren = new JsonArray();
            for (JsonObject c : store.all("children")) if (Store.text(c, "roomid").equals(roomId)) roomChildren.add(today(c));
            JsonArray roomStaff = new JsonArray();
            for (JsonObject u : store.all("users")) {
                if (Store.text(u, "roomid").equals(roomId) && "true".equals(Store.text(u, "incentre"))) roomStaff.add(withoutSecrets(u));
            }
            r.add("children", roomChildren);
            r.add("staffs", roomStaff);
            out.add(r);
        }
        return BackendServer.Reply.json(out);
    }

    /**
     * A board with its cards: the board record (its list titles in list1..list4) and "cards", the
     * cards whose boardid is the board's, each naming its column in "list" (its listid).
     */
    private BackendServer.Reply board(Route route, Map<String, String> params) {
        JsonArray found = list(route, params, store.all(route.kind), new JsonObject());
        if (found.size() == 0) return result(route.options.getOrDefault("notfound", "not_found"));
        JsonObject board = found.get(0).getAsJsonObject().deepCopy();
        String boardId = Store.idOf(board);
        JsonArray cards = new JsonArray();
        for (JsonObject card : store.all("boardcards")) {
            if (!Store.text(card, "boardid").equals(boardId)) continue;
            JsonObject c = card.deepCopy();
            c.addProperty("list", Store.text(card, "listid"));
            cards.add(c);
        }
        board.add("cards", cards);
        return BackendServer.Reply.json(board);
    }

    /**
     * Names a column of a board: the column listno (list1..list4) when given, else the first column
     * without a title; the board's listN field takes listname.
     */
    private BackendServer.Reply boardList(Route route, JsonObject body) {
        JsonObject flat = flatten(body);
        JsonObject board = store.find(route.kind, Store.text(flat, "boardid"));
        if (board == null) return result("invalid_board");
        String column = Store.text(flat, "listno");
        if (column.isEmpty()) {
            for (int n = 1; n <= 4 && column.isEmpty(); n++) {
                if (Store.text(board, "list" + n).isEmpty()) column = "list" + n;
            }
            if (column.isEmpty()) return result("list_full");
        } else if (!column.startsWith("list")) {
            column = "list" + column;
        }
        JsonObject fields = new JsonObject();
        fields.addProperty(column, Store.text(flat, "listname"));
        store.update(route.kind, Store.idOf(board), fields);
        return result(route.options.getOrDefault("result", "updated"));
    }

    /** The cards' new columns and order: list1..list4 each hold the comma-joined ids of a column's cards. */
    private BackendServer.Reply cardOrder(Route route, JsonObject body) {
        JsonObject flat = flatten(body);
        for (int n = 1; n <= 4; n++) {
            String ids = Store.text(flat, "list" + n);
            if (ids.isEmpty()) continue;
            int order = 0;
            for (String id : ids.split(",")) {
                if (id.trim().isEmpty()) continue;
                JsonObject fields = new JsonObject();
                fields.addProperty("listid", "list" + n);
                fields.addProperty("order", order++);
                store.update(route.kind, id.trim(), fields);
            }
        }
        return result(route.options.getOrDefault("result", "updated"));
    }

    /** The centre's config record (ConfigEntity and InfoEntity read the same fields). */
    private BackendServer.Reply config(Map<String, String> params) {
        JsonArray out = new JsonArray();
        JsonObject centre = store.find("centres", params.get("centreId"));
        if (centre != null) out.add(withoutSecrets(centre));
        return BackendServer.Reply.json(out);
    }

    /** Whether the centre may post more media this month: its "medialimit" against posts held. */
    private BackendServer.Reply mediaLimit(Map<String, String> params) {
        String centreId = params.get("centreid");
        JsonObject centre = store.find("centres", centreId);
        int limit = centre == null ? 0 : toInt(Store.text(centre, "medialimit"), 0);
        int used = 0;
        for (JsonObject p : store.all("posts")) if (Store.text(p, "centreid").equalsIgnoreCase(centreId)) used++;
        return result(limit > 0 && used >= limit ? "limit_reached" : "ok");
    }

    /** A child's day: the child and its records of that date per report kind. */
    /**
     * The child's day as ChildDetailV2Entity reads it: the child, its parents, one dailyinformation
     * object (the day's dailyinfo record, or empty) and the day's reports under the v2 names.
     */
    private BackendServer.Reply dailyStatsV2(Map<String, String> params) {
        JsonObject day = dailyStatsJson(params);
        JsonObject out = new JsonObject();
        JsonObject child = store.find("children", params.get("childId"));
        out.add("child", child == null ? new JsonObject() : withoutSecrets(child));
        JsonArray parents = new JsonArray();
        for (JsonObject u : store.all("users")) {
            if (passes(u, "childrenids~" + params.get("childId"), params)
                    && u.has("childrenids") && Store.text(u, "usertype").equals("parent")) {
                parents.add(withoutSecrets(u));
            }
        }
        out.add("parents", parents);
        JsonArray info = day.getAsJsonArray("dailyinfo");
        out.add("dailyinformation", info.size() > 0 ? info.get(info.size() - 1) : new JsonObject());
        String[][] names = {{"notes", "notes"}, {"sleepchecks", "calvotor"}, {"sunscreen", "sunscreens"},
                {"nappychanges", "nappychanges"}, {"temperatures", "temperature"}, {"attendances", "attendance"}};
        for (String[] n : names) {
            out.add(n[1], day.get(n[0]));
        }
        return BackendServer.Reply.json(out);
    }

    private BackendServer.Reply dailyStats(Map<String, String> params) {
        return BackendServer.Reply.json(dailyStatsJson(params));
    }

    private JsonObject dailyStatsJson(Map<String, String> params) {
        JsonObject child = store.find("children", params.get("childId"));
        JsonObject out = child == null ? new JsonObject() : withoutSecrets(child);
        String date = params.getOrDefault("date", "");
        String[] kinds = {"attendances", "nappychanges", "sleepchecks", "sunscreen", "temperatures", "bottles", "dailyinfo", "notes", "medications"};
        for (String kind : kinds) {
            JsonArray list = new JsonArray();
            for (JsonObject r : store.all(kind)) {
                boolean forChild = Store.text(r, "childid").equals(params.get("childId"))
                        || passes(r, "childrenids~" + params.get("childId"), params);
                if (forChild && (skipped(date) || !r.has("date") || Store.text(r, "date").startsWith(date))) {
                    list.add(withoutSecrets(r));
                }
            }
            out.add(kind, list);
        }
        return out;
    }

    /** What posts can be tagged with at the centre: its rooms, children and staff. */
    private BackendServer.Reply uploadTags(Map<String, String> params) {
        String centre = params.get("centreId");
        JsonObject out = new JsonObject();
        out.add("rooms", kindOf("rooms", centre));
        out.add("children", kindOf("children", centre));
        JsonArray staff = new JsonArray();
        for (JsonElement u : kindOf("users", centre)) {
            if ("staff".equalsIgnoreCase(Store.text(u.getAsJsonObject(), "usertype"))) staff.add(u);
        }
        out.add("staffs", staff);
        out.add("tags", kindOf("customtags", centre));
        out.add("learningoutcomes", kindOf("learningoutcomes", centre));
        return BackendServer.Reply.json(out);
    }

    private JsonArray kindOf(String kind, String centre) {
        JsonArray out = new JsonArray();
        for (JsonObject r : store.all(kind)) {
            if (Store.text(r, "centreid").equalsIgnoreCase(centre)) out.add(withoutSecrets(r));
        }
        return out;
    }

    /**
     * The next post of the post's thread, as one MediaEntity (the detail's right arrow): the post that
     * links to it (its "linkto", the related post picked on upload; the left arrow follows the post's own).
     */
    private BackendServer.Reply relatedPosts(Map<String, String> params) {
        for (JsonObject p : store.all("posts")) {
            if (Store.text(p, "linkto").equals(params.get("postId"))) return BackendServer.Reply.json(withoutSecrets(p));
        }
        return BackendServer.Reply.json(new JsonObject());
    }

    /**
     * The centre's posts under the timeline's filterby (HomeFragment.applyRoomFilter): "draft" the
     * user's drafts, "mypost" / "userid_X" the user's / X's posts, "announcements", "review" (awaiting
     * approval), "parents" (parents' posts), "portfolio", "children" / "roomid_X" those tagging the
     * user's children / the room's children, "popular" the liked ones, most liked first; else all
     * but drafts.
     */
    private JsonArray timeline(Route route, Map<String, String> params) {
        String by = params.get("filterby");
        String uid = params.get("uid");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : store.all("posts")) {
            boolean ok;
            if (by.equals("draft")) ok = passes(p, "draft!", params) && passes(p, "userid={uid}", params);
            else if (by.equals("mypost")) ok = Store.text(p, "userid").equals(uid);
            else if (by.startsWith("userid_")) ok = Store.text(p, "userid").equals(by.substring(7));
            else if (by.equals("announcements")) ok = passes(p, "announcement!", params);
            else if (by.equals("review")) ok = passes(p, "review!", params);
            else if (by.equals("parents")) ok = passes(p, "parent!", params);
            else if (by.equals("portfolio")) ok = passes(p, "portfolio!", params);
            else if (by.equals("popular")) ok = toInt(Store.text(p, "likes"), 0) > 0;
            else if (by.equals("children") || by.startsWith("roomid_")) {
                ok = false;
                for (JsonObject c : store.all("children")) {
                    boolean mine = by.equals("children") ? passes(c, "parentids~" + uid, params) && c.has("parentids")
                            : Store.text(c, "roomid").equals(by.substring(7));
                    if (mine && p.has("childrenids") && passes(p, "childrenids~" + Store.idOf(c), params)) ok = true;
                }
            } else ok = !passes(p, "draft!", params);
            if (ok) found.add(p);
        }
        if (by.equals("popular")) found.sort((a, b) -> toInt(Store.text(a, "likes"), 0) - toInt(Store.text(b, "likes"), 0));
        return list(route, params, found, null);
    }

    /** The users who like the post. */
    private BackendServer.Reply likers(Map<String, String> params) {
        JsonObject post = store.find("posts", params.get("postId"));
        JsonArray out = new JsonArray();
        if (post != null && post.has("likedby") && post.get("likedby").isJsonArray()) {
            for (JsonElement id : post.getAsJsonArray("likedby")) {
                JsonObject u = store.find("users", id.getAsString());
                if (u != null) out.add(withoutSecrets(u));
            }
        }
        return BackendServer.Reply.json(out);
    }

    /** Children of the centre that no post tags yet. */
    private BackendServer.Reply untagged(Map<String, String> params) {
        String centre = params.get("centreId");
        JsonArray out = new JsonArray();
        for (JsonObject child : store.all("children")) {
            if (!Store.text(child, "centreid").equalsIgnoreCase(centre)) continue;
            boolean tagged = false;
            for (JsonObject p : store.all("posts")) {
                if (passes(p, "childrenids~" + Store.idOf(child), params)
                        && p.has("childrenids")) {
                    tagged = true;
                }
            }
            if (tagged) continue;
            JsonObject c = withoutSecrets(child);
            c.addProperty("nopost", true); // the screen's title counts the children in no post
            out.add(c);
        }
        return BackendServer.Reply.json(out);
    }

    /** How many message-board messages of the centre the user has not read. */
    private BackendServer.Reply unread(Map<String, String> params) {
        int count = 0;
        for (JsonObject m : store.all("messages")) {
            if (!Store.text(m, "centreid").equalsIgnoreCase(params.get("centreId"))) continue;
            JsonElement readBy = m.get("readby");
            if (readBy == null || !readBy.isJsonArray() || !readBy.getAsJsonArray().contains(new JsonPrimitive(params.get("uid")))) count++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", "ok");
        out.addProperty("count", count);
        out.addProperty("unread", count);
        return BackendServer.Reply.json(out);
    }

    /** The children the parent may mark non-attending (ChildNonAttendEntity): the parent's children, each with its room. */
    private BackendServer.Reply nonAttending(Map<String, String> params) {
        JsonArray out = new JsonArray();
        for (JsonObject child : store.all("children")) {
            if (!Store.text(child, "centreid").equalsIgnoreCase(params.get("centreId"))
                    || !child.has("parentids") || !passes(child, "parentids~" + params.get("uid"), params)) continue;
            JsonObject c = new JsonObject();
            c.addProperty("id", Store.idOf(child));
            c.addProperty("firstname", Store.text(child, "firstname"));
            c.addProperty("surname", Store.text(child, "surname"));
            JsonArray rooms = new JsonArray();
            JsonObject room = store.find("rooms", Store.text(child, "roomid"));
            if (room != null) {
                JsonObject r = new JsonObject();
                r.addProperty("id", Store.idOf(room));
                r.addProperty("roomName", Store.text(room, "roomname"));
                r.addProperty("sessionofcare", Store.text(room, "sessionofcare"));
                r.addProperty("feesmatrixid", Store.text(room, "feesmatrixid"));
                rooms.add(r);
            }
            c.add("rooms", rooms);
            out.add(c);
        }
        return BackendServer.Reply.json(out);
    }

    /** The parent's details, each with the children (childid, child's name, room) the parent signs in. */
    private BackendServer.Reply parentDetails(Route route, Map<String, String> params) {
        JsonArray out = list(route, params, store.all(route.kind), new JsonObject());
        for (JsonElement u : out) {
            JsonArray children = new JsonArray();
            for (JsonObject child : store.all("children")) {
                if (!child.has("parentids") || !passes(child, "parentids~" + Store.idOf(u.getAsJsonObject()), params)) continue;
                JsonObject c = new JsonObject();
                c.addProperty("childid", Store.idOf(child));
                c.addProperty("child", Store.text(child, "name"));
                c.addProperty("roomid", Store.text(child, "roomid"));
                JsonObject room = store.find("rooms", Store.text(child, "roomid"));
                c.addProperty("room", room == null ? "" : Store.text(room, "roomname"));
                children.add(c);
            }
            u.getAsJsonObject().add("children", children);
        }
        return BackendServer.Reply.json(out);
    }

    /**
     * The evacuation roll of the centre: its children (with their room's name), staff and the
     * visitors logged, each present ("ispresent") when on the premises: every child (as the side
     * menu counts them), staff checked in, every visitor logged; a staff row's name as "staffname",
     * a visitor's as "title" (what the roll's rows show).
     */
    private BackendServer.Reply evacuation(Map<String, String> params) {
        String centre = params.get("centreid");
        JsonArray children = new JsonArray();
        JsonArray staff = new JsonArray();
        JsonArray visitors = new JsonArray();
        for (JsonObject c : store.all("children")) {
            if (!Store.text(c, "centreid").equalsIgnoreCase(centre)) continue;
            JsonObject r = withoutSecrets(c);
            JsonObject room = store.find("rooms", Store.text(c, "roomid"));
            r.addProperty("roomname", room == null ? "" : Store.text(room, "roomname"));
            r.addProperty("ispresent", true);
            children.add(r);
        }
        for (JsonObject u : store.all("users")) {
            if (!Store.text(u, "centreid").equalsIgnoreCase(centre) || !"staff".equals(Store.text(u, "usertype"))) continue;
            JsonObject r = withoutSecrets(u);
            r.addProperty("ispresent", "true".equals(Store.text(u, "incentre")));
            r.addProperty("staffname", fullName(u));
            staff.add(r);
        }
        for (JsonObject v : store.all("visitors")) {
            if (!Store.text(v, "centreid").equalsIgnoreCase(centre)) continue;
            JsonObject r = withoutSecrets(v);
            r.addProperty("ispresent", true);
            r.addProperty("title", Store.text(v, "name"));
            visitors.add(r);
        }
        JsonObject out = new JsonObject();
        out.add("children", children);
        out.add("staff", staff);
        out.add("visitors", visitors);
        return BackendServer.Reply.json(out);
    }

    /** SMS groups: the centre's rooms, each with its children's parents. */
    private BackendServer.Reply smsGroup(Map<String, String> params) {
        String centre = params.get("centreId");
        JsonArray groups = new JsonArray();
        for (JsonObject room : store.all("rooms")) {
            if (!Store.text(room, "centreid").equalsIgnoreCase(centre)) continue;
            JsonArray users = new JsonArray();
            for (JsonObject child : store.all("children")) {
                if (!Store.text(child, "roomid").equals(Store.idOf(room))) continue;
                JsonElement parents = child.get("parentids");
                if (parents == null || !parents.isJsonArray()) continue;
                for (JsonElement p : parents.getAsJsonArray()) {
                    JsonObject parent = store.find("users", p.getAsString());
                    if (parent != null) users.add(withoutSecrets(parent));
                }
            }
            JsonObject g = new JsonObject();
            g.addProperty("id", Store.idOf(room));
            g.addProperty("name", Store.text(room, "roomname"));
            g.add("users", users);
            groups.add(g);
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", "ok");
        out.add("groups", groups);
        return BackendServer.Reply.json(out);
    }

    /** The parent's children, each with its room as the room it may be booked into ("rooms"). */
    private BackendServer.Reply childRooms(Route route, Map<String, String> params) {
        JsonArray children = list(route, params, store.all(route.kind), new JsonObject());
        for (JsonElement e : children) {
            JsonObject room = store.find("rooms", Store.text(e.getAsJsonObject(), "roomid"));
            JsonArray rooms = new JsonArray();
            if (room != null) {
                JsonObject r = new JsonObject();
                r.addProperty("roomid", Store.idOf(room));
                r.addProperty("roomname", Store.text(room, "roomname"));
                rooms.add(r);
            }
            if (!e.getAsJsonObject().has("rooms")) e.getAsJsonObject().add("rooms", rooms);
        }
        return BackendServer.Reply.json(children);
    }

    /**
     * A library item borrowed or returned (the posted Status), with the user among its borrowers while
     * borrowed; "not_available" while it is borrowed already.
     */
    private BackendServer.Reply borrow(Route route, JsonObject body) {
        JsonObject flat = flatten(body);
        JsonObject item = store.find(route.kind, Store.text(flat, "id"));
        if (item == null) return result("not_found");
        boolean returned = "returned".equals(Store.text(flat, "status"));
        if (!returned && "borrowed".equals(Store.text(item, "status"))) return result("not_available");
        JsonObject fields = new JsonObject();
        fields.addProperty("status", Store.text(flat, "status"));
        JsonArray borrowers = new JsonArray();
        JsonObject borrower = new JsonObject();
        borrower.addProperty("userid", Store.text(flat, "userid"));
        borrower.addProperty("user", Store.text(flat, "username"));
        if (!returned) borrowers.add(borrower);
        fields.add("borrowers", borrowers);
        store.update(route.kind, Store.idOf(item), fields);
        return result(route.options.getOrDefault("result", "updated"));
    }

    /**
     * The swap shop's items as the app's filter word asks: "myitems" the user's own, "free" those
     * without a price, "centre" those of the user's centre; "oldest" first put up first, else newest first.
     */
    private List<JsonObject> swapShop(Map<String, String> params) {
        String filter = params.get("filter");
        JsonObject user = userByToken(params.get("tkn"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : store.all("swapshop")) {
            String price = Store.text(r, "price").replace("$", "").trim();
            if ("myitems".equals(filter) && !Store.text(r, "userid").equals(params.get("uid"))
                    || "free".equals(filter) && !(price.equalsIgnoreCase("free") || price.matches("0*(\\.0*)?"))
                    || "centre".equals(filter) && (user == null || !Store.text(r, "centreid").equalsIgnoreCase(Store.text(user, "centreid")))) continue;
            found.add(r);
        }
        if (!"oldest".equals(filter)) java.util.Collections.reverse(found);
        return found;
    }

    /**
     * The bookings of the attendance history's filter word: "previous" those of the days before today,
     * "upcoming" today's and later ones, any other (the absent or non-attending filter) those not attended.
     */
    private List<JsonObject> history(Map<String, String> params) {
        String filter = params.get("filterBy");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : store.all("attendances")) {
            boolean past = firstOf(r, "attendancedate", "date").compareTo(day()) < 0;
            if ("previous".equals(filter) ? past : "upcoming".equals(filter) ? !past : "false".equals(Store.text(r, "attending"))) found.add(r);
        }
        return found;
    }

    /**
     * The days of the room {filter}, the seven from {weekStarting} or those of {year}-{month}, as the
     * app's day entities: each with its date and room, and its places left (the room's "capacity" less
     * the casual days booked in it that day).
     */
    private BackendServer.Reply vacancies(Map<String, String> params) {
        JsonArray out = new JsonArray();
        JsonObject room = store.find("rooms", params.get("filter"));
        if (room == null) return BackendServer.Reply.json(out);
        boolean week = params.containsKey("weekStarting");
        java.time.LocalDate from = week ? java.time.LocalDate.parse(params.get("weekStarting"))
                : java.time.LocalDate.of(toInt(params.get("year"), 1970), toInt(params.get("month"), 1), 1);
        java.time.LocalDate to = week ? from.plusDays(7) : from.plusMonths(1);
        int capacity = toInt(Store.text(room, "capacity"), 0);
        for (java.time.LocalDate day = from; day.isBefore(to); day = day.plusDays(1)) {
            int booked = 0;
            for (JsonObject c : store.all("casualdays")) {
                if (Store.text(c, "roomid").equals(Store.idOf(room)) && firstOf(c, "attendancedate", "date").startsWith(day.toString())) booked++;
            }
            JsonObject booking = new JsonObject();
            booking.addProperty("attendancedate", day.toString());
            booking.addProperty("roomid", Store.idOf(room));
            booking.addProperty("roomname", Store.text(room, "roomname"));
            JsonObject d = new JsonObject();
            d.addProperty("day", day.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, Locale.US));
            d.addProperty("time", day.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
            d.addProperty("vacancy", Math.max(0, capacity - booked));
            d.addProperty("valid", true);
            d.addProperty("passday", day.isBefore(java.time.LocalDate.now()));
            d.addProperty("sun", day.getDayOfWeek() == java.time.DayOfWeek.SUNDAY);
            d.add("norrotia", booking);
            out.add(d);
        }
        return BackendServer.Reply.json(out);
    }

    // endregion

    // region Media storage

    /** PUT/POST stores the bytes at the path; GET answers them. */
    private BackendServer.Reply storage(BackendServer.Request request) {
        String path = request.path().substring("storage/".length());
        synchronized (store) {
            if ("PUT".equals(request.method) || "POST".equals(request.method)) {
                store.files.put(path, request.bytes);
                store.fileTypes.put(path, request.contentType.isEmpty() ? "application/octet-stream" : request.contentType);
                JsonObject out = new JsonObject();
                out.addProperty("name", path);
                out.addProperty("size", request.bytes.length);
                out.addProperty("mediaLink", "storage/" + path);
                return BackendServer.Reply.json(out);
            }
            byte[] bytes = store.files.get(path);
            if (bytes == null) return BackendServer.Reply.text(404, "text/plain", "not found");
            return new BackendServer.Reply(200, store.fileTypes.get(path), bytes);
        }
    }

    // endregion

    // region Helpers

    private JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (JsonObject u : store.all("users")) if (token.equals(Store.text(u, "token"))) return u;
        return null;
    }

    /** A copy of the record without password, PIN and token. */
    static JsonObject withoutSecrets(JsonObject record) {
        JsonObject copy = record.deepCopy();
        copy.remove("password");
        copy.remove("pin");
        copy.remove("token");
        return copy;
    }

    static String firstOf(JsonObject record, String... fields) {
        for (String f : fields) {
            String v = Store.text(record, f);
            if (!v.isEmpty()) return v;
        }
        return "";
    }

    static BackendServer.Reply result(String word) {
        JsonObject out = new JsonObject();
        out.addProperty("result", word);
        out.addProperty("message", word.replace('_', ' '));
        return BackendServer.Reply.json(out);
    }

    static BackendServer.Reply result(String word, JsonObject record) {
        JsonObject out = new JsonObject();
        out.addProperty("result", word);
        out.addProperty("message", word.replace('_', ' '));
        out.add("_id", Store.oid(Store.idOf(record)));
        return BackendServer.Reply.json(out);
    }

    static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    // endregion
}
