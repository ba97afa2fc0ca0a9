/*
 * Handles clicks on the message board screen, with the constructor's mode choosing the action.
 * Mode 0 starts a coroutine that posts through the screen's view model, using the current user's
 * centre, id, token and name. Every other mode opens a filter popup menu anchored on the title
 * text of the activity's binding.
 */
package app.bridge;

import android.view.View;
import android.widget.PopupMenu;

import androidx.lifecycle.z0_2;

import app.di.AnimationRes;
import app.di.ArrayRes;
import app.binding2.SearchListBinding4;
import app.messageview.PopupMenuClickListener;
import app.dortelio.helper.AppUtils;

import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.messageboard.list.MessageListActivity;
import au.com.dortelio.ui.messageboard.list.MessageListViewModel;
import au.com.dortelio.ui.view.CustomTextView;

import coroutines.CoroutineLauncher;

public final class MessageBoardClickListener implements View.OnClickListener {
 public final int mode;
 public final MessageListActivity activity;

 public MessageBoardClickListener(MessageListActivity activity, int mode) {
   this.mode = mode;
   this.activity = activity;
 }


 @Override
 public void onClick(View view) {
   switch(mode){
     case 0:
       int id = MessageListActivity.DEFAULT_INDEX;
       MessageListViewModel model = activity.getMessageListViewModel();
       String centerId = AppUtils.getCentreId();
       String userId = AppUtils.getUserId();
       String token = AppUtils.getUserToken();
       String fullName = AppUtils.getFullName();
       // The user details are read from AppUtils at click time, so each post uses whatever values
       // it holds at that moment.
       CoroutineLauncher.launch(z0_2.j(model), null, null, new PostMessageContinuation(model, centerId, userId, token, fullName, null), 3);
       break;
     // Any mode other than 0 opens the filter menu.
     default:
       int defaultIndex = MessageListActivity.DEFAULT_INDEX;
       BaseActivity baseActivity = activity;
       SearchListBinding4 binding = (SearchListBinding4) baseActivity.getBinding();
       CustomTextView titleText = binding.textView;

       int uiMode = AnimationRes.Custom_Popup_Background;
       // Gravity 0 uses the menu's default placement, and the custom popup background resource is
       // passed as the style resource.
       PopupMenu popUpMenu = new PopupMenu(baseActivity, titleText,0,0,uiMode);
       popUpMenu.setOnMenuItemClickListener(new PopupMenuClickListener(3, baseActivity));
       // The listener is attached and the items are inflated before show, so the popup opens
       // complete and already responds to clicks.
       popUpMenu.inflate(ArrayRes.message_board_filter);
       popUpMenu.show();
   }
 }


}
