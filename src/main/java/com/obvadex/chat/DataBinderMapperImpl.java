/*
 * Maps layout resource ids, and the tag strings carried by inflated root views, to data-binding
 * classes, so that a binding object can be built for a view of this module. A static
 * SparseIntArray turns each R.layout id into a gap-free local id from 1 to 66. getDataBinder
 * switches on that local id, checks the root view's tag against the expected "layout/<name>_0"
 * string and constructs the matching BindingImpl. getLayoutId does the reverse mapping, from tag
 * string to R.layout id, through InnerLayoutIdLookup, and convertBrIdToString turns a numeric
 * binding variable id into its name through InnerBrLookup. collectDependencies lists four further
 * mappers, and every table is filled once in a static initializer and only read afterwards.
 */
package com.obvadex.chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.databinding.ActivityAboutBindingImpl;
import com.obvadex.chat.databinding.ActivityChatBindingImpl;
import com.obvadex.chat.databinding.ActivityChatSubscribeBindingImpl;
import com.obvadex.chat.databinding.ActivityCreateRoleBindingImpl;
import com.obvadex.chat.databinding.ActivityCreationInfoBindingImpl;
import com.obvadex.chat.databinding.ActivityCreationPaintingBindingImpl;
import com.obvadex.chat.databinding.ActivityCreatorDetailBindingImpl;
import com.obvadex.chat.databinding.ActivityCustomRoleBindingImpl;
import com.obvadex.chat.databinding.ActivityDetailResultBindingImpl;
import com.obvadex.chat.databinding.ActivityGuideBindingImpl;
import com.obvadex.chat.databinding.ActivityHistoryBindingImpl;
import com.obvadex.chat.databinding.ActivityHistoryDrawBindingImpl;
import com.obvadex.chat.databinding.ActivityHistoryInfoBindingImpl;
import com.obvadex.chat.databinding.ActivityImageBindingImpl;
import com.obvadex.chat.databinding.ActivityMainBindingImpl;
import com.obvadex.chat.databinding.ActivityNewSearchBindingImpl;
import com.obvadex.chat.databinding.ActivityPaintingImagePreviewBindingImpl;
import com.obvadex.chat.databinding.ActivitySearchBindingImpl;
import com.obvadex.chat.databinding.ActivitySettingBindingImpl;
import com.obvadex.chat.databinding.ActivitySplashBindingImpl;
import com.obvadex.chat.databinding.ActivityUserInfoBindingImpl;
import com.obvadex.chat.databinding.ActivityWebViewBindingImpl;
import com.obvadex.chat.databinding.ActivityWxBindBindingImpl;
import com.obvadex.chat.databinding.AssistantItemLayoutBindingImpl;
import com.obvadex.chat.databinding.ChatCommentItemLayoutBindingImpl;
import com.obvadex.chat.databinding.ChatItemChatContentLeftBindingImpl;
import com.obvadex.chat.databinding.ChatItemChatContentRightBindingImpl;
import com.obvadex.chat.databinding.ChatItemHomeAdapterHeaderBindingImpl;
import com.obvadex.chat.databinding.ChatPayItemLayoutBindingImpl;
import com.obvadex.chat.databinding.ChatSubscribeItemLayoutBindingImpl;
import com.obvadex.chat.databinding.CreationImageItemLayoutBindingImpl;
import com.obvadex.chat.databinding.CreatorDetailItemContentBindingImpl;
import com.obvadex.chat.databinding.CreatorDetailItemCustomEditBindingImpl;
import com.obvadex.chat.databinding.CreatorDetailItemEditBindingImpl;
import com.obvadex.chat.databinding.CreatorDetailItemNumberEditBindingImpl;
import com.obvadex.chat.databinding.CreatorDetailItemTitleBindingImpl;
import com.obvadex.chat.databinding.DialogClearChatLayoutBindingImpl;
import com.obvadex.chat.databinding.DialogClearHistoryBindingImpl;
import com.obvadex.chat.databinding.DialogCreateInfoBindingImpl;
import com.obvadex.chat.databinding.DialogDelUserBindingImpl;
import com.obvadex.chat.databinding.DialogNonMemberLayoutBindingImpl;
import com.obvadex.chat.databinding.DialogSubBackLayoutBindingImpl;
import com.obvadex.chat.databinding.DialogSuccessPayLayoutBindingImpl;
import com.obvadex.chat.databinding.DialogUserAgreementBindingImpl;
import com.obvadex.chat.databinding.DialogVersionUpdateBindingImpl;
import com.obvadex.chat.databinding.DialogVoiceActorBindingImpl;
import com.obvadex.chat.databinding.FragmentAssistantBindingImpl;
import com.obvadex.chat.databinding.FragmentAssistantNewBindingImpl;
import com.obvadex.chat.databinding.FragmentCreatorBindingImpl;
import com.obvadex.chat.databinding.FragmentHomeBindingImpl;
import com.obvadex.chat.databinding.FragmentNewsCreator2BindingImpl;
import com.obvadex.chat.databinding.FragmentNewsCreatorBindingImpl;
import com.obvadex.chat.databinding.HistoryItemDrawLayoutBindingImpl;
import com.obvadex.chat.databinding.HistoryItemNovelLayoutBindingImpl;
import com.obvadex.chat.databinding.HistoryRecordItemBindingImpl;
import com.obvadex.chat.databinding.HotListItemBindingImpl;
import com.obvadex.chat.databinding.ImageHistoryItemLayoutBindingImpl;
import com.obvadex.chat.databinding.ImageItemLayoutBindingImpl;
import com.obvadex.chat.databinding.ImagePaintingSizeLayoutBindingImpl;
import com.obvadex.chat.databinding.IncludeSendMsgEditBindingImpl;
import com.obvadex.chat.databinding.ItemDelChatRecordBindingImpl;
import com.obvadex.chat.databinding.LoadingDialogLayoutBindingImpl;
import com.obvadex.chat.databinding.MineActivityBackDoorBindingImpl;
import com.obvadex.chat.databinding.SearchCreatorItemBindingImpl;
import com.obvadex.chat.databinding.SearchItemLayoutBindingImpl;
import com.obvadex.chat.databinding.TextHintLayoutBindingImpl;

import app.common.runtime.support.helpers.text.LogStringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the library's DataBinderMapper. Adding a layout takes a new LAYOUT_ constant, a put
 * in INTERNAL_LAYOUT_ID_LOOKUP, a case in the right getDataBinder switch and an entry in
 * InnerLayoutIdLookup. If the first put is missing, getDataBinder returns null for that layout. If
 * the last entry is missing, getLayoutId returns 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does not
   * hold, so 0 is left free to mean "layout not registered here". The ids run without gaps, in
   * alphabetical order of layout name, up to 66.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCHAT = 2;

  private static final int LAYOUT_ACTIVITYCHATSUBSCRIBE = 3;

  private static final int LAYOUT_ACTIVITYCREATEROLE = 4;

  private static final int LAYOUT_ACTIVITYCREATIONINFO = 5;

  private static final int LAYOUT_ACTIVITYCREATIONPAINTING = 6;

  private static final int LAYOUT_ACTIVITYCREATORDETAIL = 7;

  private static final int LAYOUT_ACTIVITYCUSTOMROLE = 8;

  private static final int LAYOUT_ACTIVITYDETAILRESULT = 9;

  private static final int LAYOUT_ACTIVITYGUIDE = 10;

  private static final int LAYOUT_ACTIVITYHISTORY = 11;

  private static final int LAYOUT_ACTIVITYHISTORYDRAW = 12;

  private static final int LAYOUT_ACTIVITYHISTORYINFO = 13;

  private static final int LAYOUT_ACTIVITYIMAGE = 14;

  private static final int LAYOUT_ACTIVITYMAIN = 15;

  private static final int LAYOUT_ACTIVITYNEWSEARCH = 16;

  private static final int LAYOUT_ACTIVITYPAINTINGIMAGEPREVIEW = 17;

  private static final int LAYOUT_ACTIVITYSEARCH = 18;

  private static final int LAYOUT_ACTIVITYSETTING = 19;

  private static final int LAYOUT_ACTIVITYSPLASH = 20;

  private static final int LAYOUT_ACTIVITYUSERINFO = 21;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 22;

  private static final int LAYOUT_ACTIVITYWXBIND = 23;

  private static final int LAYOUT_ASSISTANTITEMLAYOUT = 24;

  private static final int LAYOUT_CHATCOMMENTITEMLAYOUT = 25;

  private static final int LAYOUT_CHATITEMCHATCONTENTLEFT = 26;

  private static final int LAYOUT_CHATITEMCHATCONTENTRIGHT = 27;

  private static final int LAYOUT_CHATITEMHOMEADAPTERHEADER = 28;

  private static final int LAYOUT_CHATPAYITEMLAYOUT = 29;

  private static final int LAYOUT_CHATSUBSCRIBEITEMLAYOUT = 30;

  private static final int LAYOUT_CREATIONIMAGEITEMLAYOUT = 31;

  private static final int LAYOUT_CREATORDETAILITEMCONTENT = 32;

  private static final int LAYOUT_CREATORDETAILITEMCUSTOMEDIT = 33;

  private static final int LAYOUT_CREATORDETAILITEMEDIT = 34;

  private static final int LAYOUT_CREATORDETAILITEMNUMBEREDIT = 35;

  private static final int LAYOUT_CREATORDETAILITEMTITLE = 36;

  private static final int LAYOUT_DIALOGCLEARCHATLAYOUT = 37;

  private static final int LAYOUT_DIALOGCLEARHISTORY = 38;

  private static final int LAYOUT_DIALOGCREATEINFO = 39;

  private static final int LAYOUT_DIALOGDELUSER = 40;

  private static final int LAYOUT_DIALOGNONMEMBERLAYOUT = 41;

  private static final int LAYOUT_DIALOGSUBBACKLAYOUT = 42;

  private static final int LAYOUT_DIALOGSUCCESSPAYLAYOUT = 43;

  private static final int LAYOUT_DIALOGUSERAGREEMENT = 44;

  private static final int LAYOUT_DIALOGVERSIONUPDATE = 45;

  private static final int LAYOUT_DIALOGVOICEACTOR = 46;

  private static final int LAYOUT_FRAGMENTASSISTANT = 47;

  private static final int LAYOUT_FRAGMENTASSISTANTNEW = 48;

  private static final int LAYOUT_FRAGMENTCREATOR = 49;

  /**
   * Value 50 is the highest id handled by the first switch in getDataBinder. Higher ids are
   * matched only by the second block, which is guarded by localizedLayoutId > 50.
   */
  private static final int LAYOUT_FRAGMENTHOME = 50;

  /**
   * First id of the second range, 51 to 66. A case for an id of 50 or less works only inside the
   * first switch, because the second switch is entered only for ids above 50. A case placed in the
   * wrong switch lets its id fall through both and return null.
   */
  private static final int LAYOUT_FRAGMENTNEWSCREATOR = 51;

  private static final int LAYOUT_FRAGMENTNEWSCREATOR2 = 52;

  private static final int LAYOUT_HISTORYITEMDRAWLAYOUT = 53;

  private static final int LAYOUT_HISTORYITEMNOVELLAYOUT = 54;

  private static final int LAYOUT_HISTORYRECORDITEM = 55;

  private static final int LAYOUT_HOTLISTITEM = 56;

  private static final int LAYOUT_IMAGEHISTORYITEMLAYOUT = 57;

  private static final int LAYOUT_IMAGEITEMLAYOUT = 58;

  private static final int LAYOUT_IMAGEPAINTINGSIZELAYOUT = 59;

  private static final int LAYOUT_INCLUDESENDMSGEDIT = 60;

  private static final int LAYOUT_ITEMDELCHATRECORD = 61;

  private static final int LAYOUT_LOADINGDIALOGLAYOUT = 62;

  private static final int LAYOUT_MINEACTIVITYBACKDOOR = 63;

  private static final int LAYOUT_SEARCHCREATORITEM = 64;

  private static final int LAYOUT_SEARCHITEMLAYOUT = 65;

  /**
   * Last and largest local id. The value 66 equals the number of layouts and the initial capacity
   * given to both layout lookup tables.
   */
  private static final int LAYOUT_TEXTHINTLAYOUT = 66;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above. The capacity of 66
   * matches the 66 puts in the static block, so the array does not need to grow while it is
   * filled.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(66);

  static {
    // Runs once, when the class is initialized, before any getDataBinder call can read the table.
    // Each put pairs one R.layout id with its local id, for example R.layout.activity_about with
    // 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_subscribe, LAYOUT_ACTIVITYCHATSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_role, LAYOUT_ACTIVITYCREATEROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creation_info, LAYOUT_ACTIVITYCREATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creation_painting, LAYOUT_ACTIVITYCREATIONPAINTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creator_detail, LAYOUT_ACTIVITYCREATORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_role, LAYOUT_ACTIVITYCUSTOMROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_result, LAYOUT_ACTIVITYDETAILRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_draw, LAYOUT_ACTIVITYHISTORYDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_info, LAYOUT_ACTIVITYHISTORYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image, LAYOUT_ACTIVITYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_search, LAYOUT_ACTIVITYNEWSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_painting_image_preview, LAYOUT_ACTIVITYPAINTINGIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_bind, LAYOUT_ACTIVITYWXBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_item_layout, LAYOUT_ASSISTANTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_comment_item_layout, LAYOUT_CHATCOMMENTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_chat_content_left, LAYOUT_CHATITEMCHATCONTENTLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_chat_content_right, LAYOUT_CHATITEMCHATCONTENTRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_home_adapter_header, LAYOUT_CHATITEMHOMEADAPTERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_pay_item_layout, LAYOUT_CHATPAYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_subscribe_item_layout, LAYOUT_CHATSUBSCRIBEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creation_image_item_layout, LAYOUT_CREATIONIMAGEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_detail_item_content, LAYOUT_CREATORDETAILITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_detail_item_custom_edit, LAYOUT_CREATORDETAILITEMCUSTOMEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_detail_item_edit, LAYOUT_CREATORDETAILITEMEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_detail_item_number_edit, LAYOUT_CREATORDETAILITEMNUMBEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_detail_item_title, LAYOUT_CREATORDETAILITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clear_chat_layout, LAYOUT_DIALOGCLEARCHATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clear_history, LAYOUT_DIALOGCLEARHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_info, LAYOUT_DIALOGCREATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_del_user, LAYOUT_DIALOGDELUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_non_member_layout, LAYOUT_DIALOGNONMEMBERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sub_back_layout, LAYOUT_DIALOGSUBBACKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_success_pay_layout, LAYOUT_DIALOGSUCCESSPAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_agreement, LAYOUT_DIALOGUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_version_update, LAYOUT_DIALOGVERSIONUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_voice_actor, LAYOUT_DIALOGVOICEACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assistant, LAYOUT_FRAGMENTASSISTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assistant_new, LAYOUT_FRAGMENTASSISTANTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_creator, LAYOUT_FRAGMENTCREATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_creator, LAYOUT_FRAGMENTNEWSCREATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_creator2, LAYOUT_FRAGMENTNEWSCREATOR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_item_draw_layout, LAYOUT_HISTORYITEMDRAWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_item_novel_layout, LAYOUT_HISTORYITEMNOVELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_record_item, LAYOUT_HISTORYRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hot_list_item, LAYOUT_HOTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_history_item_layout, LAYOUT_IMAGEHISTORYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_item_layout, LAYOUT_IMAGEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_painting_size_layout, LAYOUT_IMAGEPAINTINGSIZELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_send_msg_edit, LAYOUT_INCLUDESENDMSGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_del_chat_record, LAYOUT_ITEMDELCHATRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_dialog_layout, LAYOUT_LOADINGDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_back_door, LAYOUT_MINEACTIVITYBACKDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_creator_item, LAYOUT_SEARCHCREATORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_layout, LAYOUT_SEARCHITEMLAYOUT);
    // Last entry, local id 66. The table holds 66 pairs, one for each layout that has a case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_hint_layout, LAYOUT_TEXTHINTLAYOUT);
  }

  /**
   * Builds the binding for a single root view. The R.layout id becomes a local id, the view's tag
   * must be present and equal the expected string, and the result is a new BindingImpl built from
   * component and view. The method returns null when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
   * It throws RuntimeException for a missing tag and IllegalArgumentException for a wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // SparseIntArray.get yields 0 for an unknown key. So a layout id from another module, or any
      // id not put in the static block, gives 0 here and skips both blocks below.
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      // Only registered layouts reach the tag check. For them a tag is mandatory, so the null test
      // sits once before the switch instead of in every case.
      if(localizedLayoutId > 0) {
          // The tag is expected to be a String such as "layout/activity_chat_0". It is compared
          // with equals, never cast, so a tag of another type simply fails the match and leads to
          // IllegalArgumentException.
          final Object tag = view.getTag();
          if(tag == null) {
              // A registered layout id whose view has no tag is a hard error rather than a null
              // result, so a view inflated without data binding is reported at this call.
              throw new RuntimeException("view must have a tag");
          }
          // Handles local ids 1 to 50, and every case in it either returns a binding or throws, so
          // no id in that range leaves this switch. Ids 51 to 66 match no case here and continue
          // to the second block with their tag already checked.
          switch(localizedLayoutId) {
              // Example: layoutId R.layout.activity_about gives local id 1. With tag
              // "layout/activity_about_0" the method returns a new ActivityAboutBindingImpl. With
              // tag "layout/activity_chat_0" it throws, because the tag names a different layout
              // from the one requested.
              case  LAYOUT_ACTIVITYABOUT: {
                // The string literal is the receiver of equals, so the comparison works for any
                // tag object and is false for every value except this exact string.
                if ("layout/activity_about_0".equals(tag)) {
                  // A new binding object is created on every call, and component is passed through
                  // exactly as the caller gave it.
                  return new ActivityAboutBindingImpl(component, view);
                }
                // The message names the expected layout and appends the received tag via
                // LogStringUtils.concatObject. This shows which view was paired with which layout
                // id.
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for activity_about is invalid. Received: ", tag));
              }
              case  LAYOUT_ACTIVITYCHAT: {
                if ("layout/activity_chat_0".equals(tag)) {
                  return new ActivityChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for activity_chat is invalid. Received: ", tag));
              }
              case  LAYOUT_ACTIVITYCHATSUBSCRIBE: {
                if ("layout/activity_chat_subscribe_0".equals(tag)) {
                  return new ActivityChatSubscribeBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for activity_chat_subscribe is invalid. Received: ", tag));
              }
              case  LAYOUT_ACTIVITYCREATEROLE: {
                if ("layout/activity_create_role_0".equals(tag)) {
                  return new ActivityCreateRoleBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for activity_create_role is invalid. Received: ", tag));
              }
              case  LAYOUT_ACTIVITYCREATIONINFO: {
                if ("layout/activity_creation_info_0".equals(tag)) {
                  return new ActivityCreationInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for activity_creation_info is invalid. Received: ", tag));
              }
              case  LAYOUT_ACTIVITYCREATIONPAINTING: {
                if ("layout/activity_creation_painting_0".equals(tag)) {
                  return new ActivityCreationPaintingBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for activity_creation_painting is invalid. Received: ", tag));
              }
              case  LAYOUT_ACTIVITYCREATORDETAIL: {
                if ("layout/activity_creator_detail_0".equals(tag)) {
                  return new ActivityCreatorDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for activity_creator_detail is invalid. Received: ", tag));
              }
              case  LAYOUT_ACTIVITYCUSTOMROLE: {
                if ("layout/activity_custom_role_0".equals(tag)) {
                  return new ActivityCustomRoleBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for activity_custom_role is invalid. Received: ", tag));
              }
              case  LAYOUT_ACTIVITYDETAILRESULT: {
                if ("layout/activity_detail_result_0".equals(tag)) {
                  return new ActivityDetailResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for activity_detail_result is invalid. Received: ", tag));
              }
              case  LAYOUT_ACTIVITYGUIDE: {
                if ("layout/activity_guide_0".equals(tag)) {
                  return new ActivityGuideBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for activity_guide is invalid. Received: ", tag));
              }
              case  LAYOUT_ACTIVITYHISTORY: {
                if ("layout/activity_history_0".equals(tag)) {
                  return new ActivityHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for activity_history is invalid. Received: ", tag));
              }
              case  LAYOUT_ACTIVITYHISTORYDRAW: {
                if ("layout/activity_history_draw_0".equals(tag)) {
                  return new ActivityHistoryDrawBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for activity_history_draw is invalid. Received: ", tag));
              }
              case  LAYOUT_ACTIVITYHISTORYINFO: {
                if ("layout/activity_history_info_0".equals(tag)) {
                  return new ActivityHistoryInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for activity_history_info is invalid. Received: ", tag));
              }
              case  LAYOUT_ACTIVITYIMAGE: {
                if ("layout/activity_image_0".equals(tag)) {
                  return new ActivityImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for activity_image is invalid. Received: ", tag));
              }
              case  LAYOUT_ACTIVITYMAIN: {
                if ("layout/activity_main_0".equals(tag)) {
                  return new ActivityMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for activity_main is invalid. Received: ", tag));
              }
              case  LAYOUT_ACTIVITYNEWSEARCH: {
                if ("layout/activity_new_search_0".equals(tag)) {
                  return new ActivityNewSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for activity_new_search is invalid. Received: ", tag));
              }
              case  LAYOUT_ACTIVITYPAINTINGIMAGEPREVIEW: {
                if ("layout/activity_painting_image_preview_0".equals(tag)) {
                  return new ActivityPaintingImagePreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for activity_painting_image_preview is invalid. Received: ", tag));
              }
              case  LAYOUT_ACTIVITYSEARCH: {
                if ("layout/activity_search_0".equals(tag)) {
                  return new ActivitySearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for activity_search is invalid. Received: ", tag));
              }
              case  LAYOUT_ACTIVITYSETTING: {
                if ("layout/activity_setting_0".equals(tag)) {
                  return new ActivitySettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for activity_setting is invalid. Received: ", tag));
              }
              case  LAYOUT_ACTIVITYSPLASH: {
                if ("layout/activity_splash_0".equals(tag)) {
                  return new ActivitySplashBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for activity_splash is invalid. Received: ", tag));
              }
              case  LAYOUT_ACTIVITYUSERINFO: {
                if ("layout/activity_user_info_0".equals(tag)) {
                  return new ActivityUserInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for activity_user_info is invalid. Received: ", tag));
              }
              case  LAYOUT_ACTIVITYWEBVIEW: {
                if ("layout/activity_web_view_0".equals(tag)) {
                  return new ActivityWebViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for activity_web_view is invalid. Received: ", tag));
              }
              case  LAYOUT_ACTIVITYWXBIND: {
                if ("layout/activity_wx_bind_0".equals(tag)) {
                  return new ActivityWxBindBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for activity_wx_bind is invalid. Received: ", tag));
              }
              case  LAYOUT_ASSISTANTITEMLAYOUT: {
                if ("layout/assistant_item_layout_0".equals(tag)) {
                  return new AssistantItemLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for assistant_item_layout is invalid. Received: ", tag));
              }
              case  LAYOUT_CHATCOMMENTITEMLAYOUT: {
                if ("layout/chat_comment_item_layout_0".equals(tag)) {
                  return new ChatCommentItemLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for chat_comment_item_layout is invalid. Received: ", tag));
              }
              // chat_item_chat_content_left and chat_item_chat_content_right have separate ids, 26
              // and 27, and separate tags. A view inflated from one of them therefore throws if it
              // is bound with the other's layout id.
              case  LAYOUT_CHATITEMCHATCONTENTLEFT: {
                if ("layout/chat_item_chat_content_left_0".equals(tag)) {
                  return new ChatItemChatContentLeftBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for chat_item_chat_content_left is invalid. Received: ", tag));
              }
              case  LAYOUT_CHATITEMCHATCONTENTRIGHT: {
                if ("layout/chat_item_chat_content_right_0".equals(tag)) {
                  return new ChatItemChatContentRightBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for chat_item_chat_content_right is invalid. Received: ", tag));
              }
              case  LAYOUT_CHATITEMHOMEADAPTERHEADER: {
                if ("layout/chat_item_home_adapter_header_0".equals(tag)) {
                  return new ChatItemHomeAdapterHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for chat_item_home_adapter_header is invalid. Received: ", tag));
              }
              case  LAYOUT_CHATPAYITEMLAYOUT: {
                if ("layout/chat_pay_item_layout_0".equals(tag)) {
                  return new ChatPayItemLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for chat_pay_item_layout is invalid. Received: ", tag));
              }
              case  LAYOUT_CHATSUBSCRIBEITEMLAYOUT: {
                if ("layout/chat_subscribe_item_layout_0".equals(tag)) {
                  return new ChatSubscribeItemLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for chat_subscribe_item_layout is invalid. Received: ", tag));
              }
              case  LAYOUT_CREATIONIMAGEITEMLAYOUT: {
                if ("layout/creation_image_item_layout_0".equals(tag)) {
                  return new CreationImageItemLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for creation_image_item_layout is invalid. Received: ", tag));
              }
              case  LAYOUT_CREATORDETAILITEMCONTENT: {
                if ("layout/creator_detail_item_content_0".equals(tag)) {
                  return new CreatorDetailItemContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for creator_detail_item_content is invalid. Received: ", tag));
              }
              case  LAYOUT_CREATORDETAILITEMCUSTOMEDIT: {
                if ("layout/creator_detail_item_custom_edit_0".equals(tag)) {
                  return new CreatorDetailItemCustomEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for creator_detail_item_custom_edit is invalid. Received: ", tag));
              }
              case  LAYOUT_CREATORDETAILITEMEDIT: {
                if ("layout/creator_detail_item_edit_0".equals(tag)) {
                  return new CreatorDetailItemEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for creator_detail_item_edit is invalid. Received: ", tag));
              }
              case  LAYOUT_CREATORDETAILITEMNUMBEREDIT: {
                if ("layout/creator_detail_item_number_edit_0".equals(tag)) {
                  return new CreatorDetailItemNumberEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for creator_detail_item_number_edit is invalid. Received: ", tag));
              }
              case  LAYOUT_CREATORDETAILITEMTITLE: {
                if ("layout/creator_detail_item_title_0".equals(tag)) {
                  return new CreatorDetailItemTitleBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for creator_detail_item_title is invalid. Received: ", tag));
              }
              case  LAYOUT_DIALOGCLEARCHATLAYOUT: {
                if ("layout/dialog_clear_chat_layout_0".equals(tag)) {
                  return new DialogClearChatLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for dialog_clear_chat_layout is invalid. Received: ", tag));
              }
              case  LAYOUT_DIALOGCLEARHISTORY: {
                if ("layout/dialog_clear_history_0".equals(tag)) {
                  return new DialogClearHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for dialog_clear_history is invalid. Received: ", tag));
              }
              case  LAYOUT_DIALOGCREATEINFO: {
                if ("layout/dialog_create_info_0".equals(tag)) {
                  return new DialogCreateInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for dialog_create_info is invalid. Received: ", tag));
              }
              case  LAYOUT_DIALOGDELUSER: {
                if ("layout/dialog_del_user_0".equals(tag)) {
                  return new DialogDelUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for dialog_del_user is invalid. Received: ", tag));
              }
              case  LAYOUT_DIALOGNONMEMBERLAYOUT: {
                if ("layout/dialog_non_member_layout_0".equals(tag)) {
                  return new DialogNonMemberLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for dialog_non_member_layout is invalid. Received: ", tag));
              }
              case  LAYOUT_DIALOGSUBBACKLAYOUT: {
                if ("layout/dialog_sub_back_layout_0".equals(tag)) {
                  return new DialogSubBackLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for dialog_sub_back_layout is invalid. Received: ", tag));
              }
              case  LAYOUT_DIALOGSUCCESSPAYLAYOUT: {
                if ("layout/dialog_success_pay_layout_0".equals(tag)) {
                  return new DialogSuccessPayLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for dialog_success_pay_layout is invalid. Received: ", tag));
              }
              case  LAYOUT_DIALOGUSERAGREEMENT: {
                if ("layout/dialog_user_agreement_0".equals(tag)) {
                  return new DialogUserAgreementBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for dialog_user_agreement is invalid. Received: ", tag));
              }
              case  LAYOUT_DIALOGVERSIONUPDATE: {
                if ("layout/dialog_version_update_0".equals(tag)) {
                  return new DialogVersionUpdateBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for dialog_version_update is invalid. Received: ", tag));
              }
              case  LAYOUT_DIALOGVOICEACTOR: {
                if ("layout/dialog_voice_actor_0".equals(tag)) {
                  return new DialogVoiceActorBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for dialog_voice_actor is invalid. Received: ", tag));
              }
              case  LAYOUT_FRAGMENTASSISTANT: {
                if ("layout/fragment_assistant_0".equals(tag)) {
                  return new FragmentAssistantBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for fragment_assistant is invalid. Received: ", tag));
              }
              case  LAYOUT_FRAGMENTASSISTANTNEW: {
                if ("layout/fragment_assistant_new_0".equals(tag)) {
                  return new FragmentAssistantNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for fragment_assistant_new is invalid. Received: ", tag));
              }
              case  LAYOUT_FRAGMENTCREATOR: {
                if ("layout/fragment_creator_0".equals(tag)) {
                  return new FragmentCreatorBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for fragment_creator is invalid. Received: ", tag));
              }
              // Last case of the first switch, id 50. A local id of 51 or more passes this switch
              // without a match, after its tag has already been checked.
              case  LAYOUT_FRAGMENTHOME: {
                if ("layout/fragment_home_0".equals(tag)) {
                  return new FragmentHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for fragment_home is invalid. Received: ", tag));
              }
          }
      }
      // Only ids that matched nothing above get here: local ids 51 to 66, since 0 skips both
      // blocks. Example: R.layout.fragment_news_creator gives 51. It passes the first tag check,
      // matches no case in the first switch, and is resolved by the first case below.
      if(localizedLayoutId > 50) {
          // Reads the tag again for this block's own switch. The same non-null rule and the same
          // RuntimeException apply as in the first block.
          final Object tag = view.getTag();
          if(tag == null) {
              throw new RuntimeException("view must have a tag");
          }
          // Covers local ids 51 to 66, and each case returns a binding or throws. A registered id
          // therefore never gets past the two switches to the final return null.
          switch(localizedLayoutId) {
              // Example: layoutId R.layout.fragment_news_creator with tag
              // "layout/fragment_news_creator_0" returns a FragmentNewsCreatorBindingImpl. Any
              // other tag throws IllegalArgumentException naming fragment_news_creator.
              case  LAYOUT_FRAGMENTNEWSCREATOR: {
                if ("layout/fragment_news_creator_0".equals(tag)) {
                  return new FragmentNewsCreatorBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for fragment_news_creator is invalid. Received: ", tag));
              }
              // The layout name keeps its trailing 2 before the "_0" suffix, so the expected tag
              // is "layout/fragment_news_creator2_0". A view tagged for fragment_news_creator
              // fails here.
              case  LAYOUT_FRAGMENTNEWSCREATOR2: {
                if ("layout/fragment_news_creator2_0".equals(tag)) {
                  return new FragmentNewsCreator2BindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for fragment_news_creator2 is invalid. Received: ", tag));
              }
              case  LAYOUT_HISTORYITEMDRAWLAYOUT: {
                if ("layout/history_item_draw_layout_0".equals(tag)) {
                  return new HistoryItemDrawLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for history_item_draw_layout is invalid. Received: ", tag));
              }
              case  LAYOUT_HISTORYITEMNOVELLAYOUT: {
                if ("layout/history_item_novel_layout_0".equals(tag)) {
                  return new HistoryItemNovelLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for history_item_novel_layout is invalid. Received: ", tag));
              }
              case  LAYOUT_HISTORYRECORDITEM: {
                if ("layout/history_record_item_0".equals(tag)) {
                  return new HistoryRecordItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for history_record_item is invalid. Received: ", tag));
              }
              case  LAYOUT_HOTLISTITEM: {
                if ("layout/hot_list_item_0".equals(tag)) {
                  return new HotListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for hot_list_item is invalid. Received: ", tag));
              }
              case  LAYOUT_IMAGEHISTORYITEMLAYOUT: {
                if ("layout/image_history_item_layout_0".equals(tag)) {
                  return new ImageHistoryItemLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for image_history_item_layout is invalid. Received: ", tag));
              }
              case  LAYOUT_IMAGEITEMLAYOUT: {
                if ("layout/image_item_layout_0".equals(tag)) {
                  return new ImageItemLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for image_item_layout is invalid. Received: ", tag));
              }
              case  LAYOUT_IMAGEPAINTINGSIZELAYOUT: {
                if ("layout/image_painting_size_layout_0".equals(tag)) {
                  return new ImagePaintingSizeLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for image_painting_size_layout is invalid. Received: ", tag));
              }
              case  LAYOUT_INCLUDESENDMSGEDIT: {
                if ("layout/include_send_msg_edit_0".equals(tag)) {
                  return new IncludeSendMsgEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for include_send_msg_edit is invalid. Received: ", tag));
              }
              case  LAYOUT_ITEMDELCHATRECORD: {
                if ("layout/item_del_chat_record_0".equals(tag)) {
                  return new ItemDelChatRecordBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for item_del_chat_record is invalid. Received: ", tag));
              }
              case  LAYOUT_LOADINGDIALOGLAYOUT: {
                if ("layout/loading_dialog_layout_0".equals(tag)) {
                  return new LoadingDialogLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for loading_dialog_layout is invalid. Received: ", tag));
              }
              case  LAYOUT_MINEACTIVITYBACKDOOR: {
                if ("layout/mine_activity_back_door_0".equals(tag)) {
                  return new MineActivityBackDoorBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for mine_activity_back_door is invalid. Received: ", tag));
              }
              case  LAYOUT_SEARCHCREATORITEM: {
                if ("layout/search_creator_item_0".equals(tag)) {
                  return new SearchCreatorItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for search_creator_item is invalid. Received: ", tag));
              }
              case  LAYOUT_SEARCHITEMLAYOUT: {
                if ("layout/search_item_layout_0".equals(tag)) {
                  return new SearchItemLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for search_item_layout is invalid. Received: ", tag));
              }
              // Last case, id 66. INTERNAL_LAYOUT_ID_LOOKUP holds no value above 66, so no further
              // case can be reached.
              case  LAYOUT_TEXTHINTLAYOUT: {
                if ("layout/text_hint_layout_0".equals(tag)) {
                  return new TextHintLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException(LogStringUtils.concatObject("The tag for text_hint_layout is invalid. Received: ", tag));
              }
          }
      }
    // Reached only when the lookup gave 0, that is, when layoutId is not one of this mapper's 66
    // layouts. Null here means "not handled by this mapper", not an error.
    return null;
  }

  /**
   * Overload for bindings built from several root views. A null or empty array gives null. For a
   * registered layout the first view must carry a tag, but no case builds a binding, so every path
   * that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This check comes before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
        return null;
    }
    // Same lookup as in the single-view overload: 0 means the layout id is unknown to this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
        // Only the first view's tag is inspected. A null tag throws the same RuntimeException as
        // in the single-view overload, and the other views are not examined.
        final Object tag = views[0].getTag();
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    // No layout here has a multi-view binding case, so a registered id whose first view has a tag
    // also ends here with null.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to its R.layout id. Example: "layout/activity_main_0"
   * returns R.layout.activity_main. A null tag or a tag not in InnerLayoutIdLookup returns 0,
   * which this class also uses elsewhere to mean "not registered".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 at once, without touching the table.
    if (tag == null) {
      return 0;
    }
    // The Integer is null for tags not in the table. Unboxing it directly would throw
    // NullPointerException, so the test below turns that case into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. SparseArray.get returns null for
   * an id outside 0 to 25, so callers get null rather than an exception. Example: 23 gives
   * "viewModel" and 24 gives "vm".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of four mappers on every call: the library's baseAdapters mapper, then the
   * mappers from the adsdk, base and speech packages. The capacity of 4 matches the four adds, so
   * the list never grows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The list keeps the order of the adds below. Nothing here sorts the mappers or removes
    // duplicates.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obvadex.adsdk.DataBinderMapperImpl());
    result.add(new com.obvadex.base.DataBinderMapperImpl());
    result.add(new com.obvadex.speech.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of binding variable ids to names, read only by convertBrIdToString. Ids 0 to 25 have no
   * gaps, and after "_all" the names are in alphabetical order.
   */
  public static final class InnerBrLookup {
    /**
     * Capacity 26 equals the 26 puts below, ids 0 through 25. As a static nested class, this table
     * is built when InnerBrLookup is first used, not when the outer class is initialized.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      // Id 0 is named "_all", so convertBrIdToString(0) returns "_all" rather than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "answer");
      sKeys.put(2, "bean");
      sKeys.put(3, "bean1");
      sKeys.put(4, "countDown");
      sKeys.put(5, "headerPath");
      sKeys.put(6, "hint");
      sKeys.put(7, "hintText");
      sKeys.put(8, "index");
      sKeys.put(9, "isSelected");
      sKeys.put(10, "isShowMark");
      sKeys.put(11, "isShowSelectedClick");
      sKeys.put(12, "money");
      sKeys.put(13, "path");
      sKeys.put(14, "placeholder");
      sKeys.put(15, "selectedAll");
      sKeys.put(16, "time");
      sKeys.put(17, "timeInt");
      sKeys.put(18, "tips");
      sKeys.put(19, "title");
      sKeys.put(20, "titleName");
      sKeys.put(21, "userInfoBean");
      sKeys.put(22, "userNameStr");
      sKeys.put(23, "viewModel");
      sKeys.put(24, "vm");
      // Highest id, 25. Any larger id has no name in this table.
      sKeys.put(25, "widthStr");
    }
  }

  /**
   * Maps tag strings to R.layout ids and is read by getLayoutId. Its keys are the same strings
   * getDataBinder compares tags against, so the two should be edited together. Like InnerBrLookup,
   * it is filled on first use of the nested class.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * An initial capacity of 66 gives a backing table of 128 buckets at HashMap's default load
     * factor of 0.75. Its resize threshold of 96 stays above the 66 entries, so filling the map
     * causes no rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

    static {
      // Each key is "layout/", then the layout name, then "_0". Each value is that layout's
      // R.layout id, written with its full package name.
      sKeys.put("layout/activity_about_0", com.obvadex.chat.R.layout.activity_about);
      sKeys.put("layout/activity_chat_0", com.obvadex.chat.R.layout.activity_chat);
      sKeys.put("layout/activity_chat_subscribe_0", com.obvadex.chat.R.layout.activity_chat_subscribe);
      sKeys.put("layout/activity_create_role_0", com.obvadex.chat.R.layout.activity_create_role);
      sKeys.put("layout/activity_creation_info_0", com.obvadex.chat.R.layout.activity_creation_info);
      sKeys.put("layout/activity_creation_painting_0", com.obvadex.chat.R.layout.activity_creation_painting);
      sKeys.put("layout/activity_creator_detail_0", com.obvadex.chat.R.layout.activity_creator_detail);
      sKeys.put("layout/activity_custom_role_0", com.obvadex.chat.R.layout.activity_custom_role);
      sKeys.put("layout/activity_detail_result_0", com.obvadex.chat.R.layout.activity_detail_result);
      sKeys.put("layout/activity_guide_0", com.obvadex.chat.R.layout.activity_guide);
      sKeys.put("layout/activity_history_0", com.obvadex.chat.R.layout.activity_history);
      sKeys.put("layout/activity_history_draw_0", com.obvadex.chat.R.layout.activity_history_draw);
      sKeys.put("layout/activity_history_info_0", com.obvadex.chat.R.layout.activity_history_info);
      sKeys.put("layout/activity_image_0", com.obvadex.chat.R.layout.activity_image);
      sKeys.put("layout/activity_main_0", com.obvadex.chat.R.layout.activity_main);
      sKeys.put("layout/activity_new_search_0", com.obvadex.chat.R.layout.activity_new_search);
      sKeys.put("layout/activity_painting_image_preview_0", com.obvadex.chat.R.layout.activity_painting_image_preview);
      sKeys.put("layout/activity_search_0", com.obvadex.chat.R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", com.obvadex.chat.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", com.obvadex.chat.R.layout.activity_splash);
      sKeys.put("layout/activity_user_info_0", com.obvadex.chat.R.layout.activity_user_info);
      sKeys.put("layout/activity_web_view_0", com.obvadex.chat.R.layout.activity_web_view);
      sKeys.put("layout/activity_wx_bind_0", com.obvadex.chat.R.layout.activity_wx_bind);
      sKeys.put("layout/assistant_item_layout_0", com.obvadex.chat.R.layout.assistant_item_layout);
      sKeys.put("layout/chat_comment_item_layout_0", com.obvadex.chat.R.layout.chat_comment_item_layout);
      sKeys.put("layout/chat_item_chat_content_left_0", com.obvadex.chat.R.layout.chat_item_chat_content_left);
      sKeys.put("layout/chat_item_chat_content_right_0", com.obvadex.chat.R.layout.chat_item_chat_content_right);
      sKeys.put("layout/chat_item_home_adapter_header_0", com.obvadex.chat.R.layout.chat_item_home_adapter_header);
      sKeys.put("layout/chat_pay_item_layout_0", com.obvadex.chat.R.layout.chat_pay_item_layout);
      sKeys.put("layout/chat_subscribe_item_layout_0", com.obvadex.chat.R.layout.chat_subscribe_item_layout);
      sKeys.put("layout/creation_image_item_layout_0", com.obvadex.chat.R.layout.creation_image_item_layout);
      sKeys.put("layout/creator_detail_item_content_0", com.obvadex.chat.R.layout.creator_detail_item_content);
      sKeys.put("layout/creator_detail_item_custom_edit_0", com.obvadex.chat.R.layout.creator_detail_item_custom_edit);
      sKeys.put("layout/creator_detail_item_edit_0", com.obvadex.chat.R.layout.creator_detail_item_edit);
      sKeys.put("layout/creator_detail_item_number_edit_0", com.obvadex.chat.R.layout.creator_detail_item_number_edit);
      sKeys.put("layout/creator_detail_item_title_0", com.obvadex.chat.R.layout.creator_detail_item_title);
      sKeys.put("layout/dialog_clear_chat_layout_0", com.obvadex.chat.R.layout.dialog_clear_chat_layout);
      sKeys.put("layout/dialog_clear_history_0", com.obvadex.chat.R.layout.dialog_clear_history);
      sKeys.put("layout/dialog_create_info_0", com.obvadex.chat.R.layout.dialog_create_info);
      sKeys.put("layout/dialog_del_user_0", com.obvadex.chat.R.layout.dialog_del_user);
      sKeys.put("layout/dialog_non_member_layout_0", com.obvadex.chat.R.layout.dialog_non_member_layout);
      sKeys.put("layout/dialog_sub_back_layout_0", com.obvadex.chat.R.layout.dialog_sub_back_layout);
      sKeys.put("layout/dialog_success_pay_layout_0", com.obvadex.chat.R.layout.dialog_success_pay_layout);
      sKeys.put("layout/dialog_user_agreement_0", com.obvadex.chat.R.layout.dialog_user_agreement);
      sKeys.put("layout/dialog_version_update_0", com.obvadex.chat.R.layout.dialog_version_update);
      sKeys.put("layout/dialog_voice_actor_0", com.obvadex.chat.R.layout.dialog_voice_actor);
      sKeys.put("layout/fragment_assistant_0", com.obvadex.chat.R.layout.fragment_assistant);
      sKeys.put("layout/fragment_assistant_new_0", com.obvadex.chat.R.layout.fragment_assistant_new);
      sKeys.put("layout/fragment_creator_0", com.obvadex.chat.R.layout.fragment_creator);
      sKeys.put("layout/fragment_home_0", com.obvadex.chat.R.layout.fragment_home);
      // fragment_news_creator and fragment_news_creator2 are distinct keys because the whole
      // layout name comes before "_0". A lookup of "layout/fragment_news_creator_0" therefore
      // never returns the second layout's id.
      sKeys.put("layout/fragment_news_creator_0", com.obvadex.chat.R.layout.fragment_news_creator);
      sKeys.put("layout/fragment_news_creator2_0", com.obvadex.chat.R.layout.fragment_news_creator2);
      sKeys.put("layout/history_item_draw_layout_0", com.obvadex.chat.R.layout.history_item_draw_layout);
      sKeys.put("layout/history_item_novel_layout_0", com.obvadex.chat.R.layout.history_item_novel_layout);
      sKeys.put("layout/history_record_item_0", com.obvadex.chat.R.layout.history_record_item);
      sKeys.put("layout/hot_list_item_0", com.obvadex.chat.R.layout.hot_list_item);
      sKeys.put("layout/image_history_item_layout_0", com.obvadex.chat.R.layout.image_history_item_layout);
      sKeys.put("layout/image_item_layout_0", com.obvadex.chat.R.layout.image_item_layout);
      sKeys.put("layout/image_painting_size_layout_0", com.obvadex.chat.R.layout.image_painting_size_layout);
      sKeys.put("layout/include_send_msg_edit_0", com.obvadex.chat.R.layout.include_send_msg_edit);
      sKeys.put("layout/item_del_chat_record_0", com.obvadex.chat.R.layout.item_del_chat_record);
      sKeys.put("layout/loading_dialog_layout_0", com.obvadex.chat.R.layout.loading_dialog_layout);
      sKeys.put("layout/mine_activity_back_door_0", com.obvadex.chat.R.layout.mine_activity_back_door);
      sKeys.put("layout/search_creator_item_0", com.obvadex.chat.R.layout.search_creator_item);
      sKeys.put("layout/search_item_layout_0", com.obvadex.chat.R.layout.search_item_layout);
      // Last of 66 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. A repeated key here
      // would replace the earlier value without error, because HashMap.put overwrites, and the map
      // would hold fewer than 66 tags.
      sKeys.put("layout/text_hint_layout_0", com.obvadex.chat.R.layout.text_hint_layout);
    }
  }
}
