/*
 * Maps Android layout resource ids to the data binding classes that wrap them, and maps tag
 * strings and property ids back to layout ids and names. A static table first turns a resource id
 * into a dense internal id from 1 to 137. getDataBinder then splits that id into buckets of fifty
 * and hands it to one of three private switch methods. Each of those methods checks the root
 * view's tag before it builds the binding. Two nested holder classes do the reverse lookups: tag
 * to layout id, and property id to property name. collectDependencies names two further mappers
 * that the data binding runtime can consult for layouts not listed here.
 */
package com.dramevik.aware;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.databinding.ActivityLoginBindingImpl;
import com.dramevik.aware.databinding.ActivityPhoneCodeBindingImpl;
import com.dramevik.aware.databinding.ActivityPhoneLoginBindingImpl;
import com.dramevik.aware.databinding.ActivityPortraitBindingImpl;
import com.dramevik.aware.databinding.ActivityRegisterBindingImpl;
import com.dramevik.aware.databinding.DelagateBillBindingImpl;
import com.dramevik.aware.databinding.DelegateAccountEditBindingImpl;
import com.dramevik.aware.databinding.DelegateAccountInfoBindingImpl;
import com.dramevik.aware.databinding.DelegateAddFriendBindingImpl;
import com.dramevik.aware.databinding.DelegateAddGymBindingImpl;
import com.dramevik.aware.databinding.DelegateAddMemberBindingImpl;
import com.dramevik.aware.databinding.DelegateAddressBookBindingImpl;
import com.dramevik.aware.databinding.DelegateAuditExpertBindingImpl;
import com.dramevik.aware.databinding.DelegateChatBindingImpl;
import com.dramevik.aware.databinding.DelegateChatInfoBindingImpl;
import com.dramevik.aware.databinding.DelegateCicadaBindingImpl;
import com.dramevik.aware.databinding.DelegateClassRecordBindingImpl;
import com.dramevik.aware.databinding.DelegateCoachBindingImpl;
import com.dramevik.aware.databinding.DelegateCoachClassTableBindingImpl;
import com.dramevik.aware.databinding.DelegateDetailExpertBriefBindingImpl;
import com.dramevik.aware.databinding.DelegateEditClassRecordBindingImpl;
import com.dramevik.aware.databinding.DelegateEditInfoBindingImpl;
import com.dramevik.aware.databinding.DelegateEditMemberBindingImpl;
import com.dramevik.aware.databinding.DelegateExpertBriefBindingImpl;
import com.dramevik.aware.databinding.DelegateFitExpertBindingImpl;
import com.dramevik.aware.databinding.DelegateFitnessBindingImpl;
import com.dramevik.aware.databinding.DelegateFootPointBindingImpl;
import com.dramevik.aware.databinding.DelegateFriendsBindingImpl;
import com.dramevik.aware.databinding.DelegateGloryBindingImpl;
import com.dramevik.aware.databinding.DelegateGymBindingImpl;
import com.dramevik.aware.databinding.DelegateGymClassTableBindingImpl;
import com.dramevik.aware.databinding.DelegateGymDetailBindingImpl;
import com.dramevik.aware.databinding.DelegateHomeBindingImpl;
import com.dramevik.aware.databinding.DelegateHostBindingImpl;
import com.dramevik.aware.databinding.DelegateInterviewBindingImpl;
import com.dramevik.aware.databinding.DelegateInvitationFriendBindingImpl;
import com.dramevik.aware.databinding.DelegateIssuePiecesBindingImpl;
import com.dramevik.aware.databinding.DelegateLocationBindingImpl;
import com.dramevik.aware.databinding.DelegateLogoutBindingImpl;
import com.dramevik.aware.databinding.DelegateMemberBindingImpl;
import com.dramevik.aware.databinding.DelegateMemberManagerBindingImpl;
import com.dramevik.aware.databinding.DelegateMessageBindingImpl;
import com.dramevik.aware.databinding.DelegateModifyCodeBindingImpl;
import com.dramevik.aware.databinding.DelegateModifySignBindingImpl;
import com.dramevik.aware.databinding.DelegateMultiBindingImpl;
import com.dramevik.aware.databinding.DelegateMultiPhotoBindingImpl;
import com.dramevik.aware.databinding.DelegatePhotoPreviewBindingImpl;
import com.dramevik.aware.databinding.DelegatePiecesBindingImpl;
import com.dramevik.aware.databinding.DelegatePiecesDetailBindingImpl;
import com.dramevik.aware.databinding.DelegatePostBindingImpl;
import com.dramevik.aware.databinding.DelegatePostDetailBindingImpl;
import com.dramevik.aware.databinding.DelegatePostInfoBindingImpl;
import com.dramevik.aware.databinding.DelegatePostReviewBindingImpl;
import com.dramevik.aware.databinding.DelegatePrivacyBindingImpl;
import com.dramevik.aware.databinding.DelegateProfileBindingImpl;
import com.dramevik.aware.databinding.DelegateQrCodeBindingImpl;
import com.dramevik.aware.databinding.DelegateRankingBindingImpl;
import com.dramevik.aware.databinding.DelegateRareChatBindingImpl;
import com.dramevik.aware.databinding.DelegateReserveRecordBindingImpl;
import com.dramevik.aware.databinding.DelegateScanBindingImpl;
import com.dramevik.aware.databinding.DelegateSearchBindingImpl;
import com.dramevik.aware.databinding.DelegateSecurityBindingImpl;
import com.dramevik.aware.databinding.DelegateSettingBindingImpl;
import com.dramevik.aware.databinding.DelegateWebViewBindingImpl;
import com.dramevik.aware.databinding.FragmentTitleBindingImpl;
import com.dramevik.aware.databinding.HolderApplyFriendBindingImpl;
import com.dramevik.aware.databinding.HolderBillBindingImpl;
import com.dramevik.aware.databinding.HolderBlackListBindingImpl;
import com.dramevik.aware.databinding.HolderClassRecordBindingImpl;
import com.dramevik.aware.databinding.HolderCoachBindingImpl;
import com.dramevik.aware.databinding.HolderCoachClassTableBindingImpl;
import com.dramevik.aware.databinding.HolderDynamicBindingImpl;
import com.dramevik.aware.databinding.HolderEditSkillsBindingImpl;
import com.dramevik.aware.databinding.HolderExpertBindingImpl;
import com.dramevik.aware.databinding.HolderExpertPiecesBindingImpl;
import com.dramevik.aware.databinding.HolderFitnessExerciseBindingImpl;
import com.dramevik.aware.databinding.HolderFitnessMenuBindingImpl;
import com.dramevik.aware.databinding.HolderFootPointBindingImpl;
import com.dramevik.aware.databinding.HolderFootPointDateBindingImpl;
import com.dramevik.aware.databinding.HolderFriendApplyBindingImpl;
import com.dramevik.aware.databinding.HolderFriendRecommendBindingImpl;
import com.dramevik.aware.databinding.HolderFriendsBindingImpl;
import com.dramevik.aware.databinding.HolderFriendsSearchBindingImpl;
import com.dramevik.aware.databinding.HolderGloryBindingImpl;
import com.dramevik.aware.databinding.HolderGymClassTableBindingImpl;
import com.dramevik.aware.databinding.HolderGymInfoBindingImpl;
import com.dramevik.aware.databinding.HolderGymMemberBindingImpl;
import com.dramevik.aware.databinding.HolderGymRecommendBindingImpl;
import com.dramevik.aware.databinding.HolderGymWeekBindingImpl;
import com.dramevik.aware.databinding.HolderHomeExpertBindingImpl;
import com.dramevik.aware.databinding.HolderHomeImageBindingImpl;
import com.dramevik.aware.databinding.HolderHomeLocationBindingImpl;
import com.dramevik.aware.databinding.HolderHomeMultiImageBindingImpl;
import com.dramevik.aware.databinding.HolderHomePiecesBindingImpl;
import com.dramevik.aware.databinding.HolderHomeTextBindingImpl;
import com.dramevik.aware.databinding.HolderHomeVideoBindingImpl;
import com.dramevik.aware.databinding.HolderInteractMessageBindingImpl;
import com.dramevik.aware.databinding.HolderJobSkillBindingImpl;
import com.dramevik.aware.databinding.HolderMessagFriendLocateBindingImpl;
import com.dramevik.aware.databinding.HolderMessageBindingImpl;
import com.dramevik.aware.databinding.HolderMessageChatTimeBindingImpl;
import com.dramevik.aware.databinding.HolderMessageFriendBindingImpl;
import com.dramevik.aware.databinding.HolderMessageFriendGiftBindingImpl;
import com.dramevik.aware.databinding.HolderMessageFriendImageBindingImpl;
import com.dramevik.aware.databinding.HolderMessageFriendShareBindingImpl;
import com.dramevik.aware.databinding.HolderMessageFriendVerticalBindingImpl;
import com.dramevik.aware.databinding.HolderMessageFriendVideoBindingImpl;
import com.dramevik.aware.databinding.HolderMessageFriendVideoVerticalBindingImpl;
import com.dramevik.aware.databinding.HolderMessageInterviewBindingImpl;
import com.dramevik.aware.databinding.HolderMessageMineBindingImpl;
import com.dramevik.aware.databinding.HolderMessageMineGiftBindingImpl;
import com.dramevik.aware.databinding.HolderMessageMineImageBindingImpl;
import com.dramevik.aware.databinding.HolderMessageMineImageVerticalBindingImpl;
import com.dramevik.aware.databinding.HolderMessageMineLocateBindingImpl;
import com.dramevik.aware.databinding.HolderMessageMineShareBindingImpl;
import com.dramevik.aware.databinding.HolderMessageMineVideoBindingImpl;
import com.dramevik.aware.databinding.HolderMessageMineVideoVerticalBindingImpl;
import com.dramevik.aware.databinding.HolderMessageSearchBindingImpl;
import com.dramevik.aware.databinding.HolderOrderClassBindingImpl;
import com.dramevik.aware.databinding.HolderPageEmptyBindingImpl;
import com.dramevik.aware.databinding.HolderPhotoPreviewBindingImpl;
import com.dramevik.aware.databinding.HolderPostBottomBindingImpl;
import com.dramevik.aware.databinding.HolderPostHeadBindingImpl;
import com.dramevik.aware.databinding.HolderProfileInfoBindingImpl;
import com.dramevik.aware.databinding.HolderRankingBindingImpl;
import com.dramevik.aware.databinding.HolderRecommendBindingImpl;
import com.dramevik.aware.databinding.HolderReserveRecordBindingImpl;
import com.dramevik.aware.databinding.HolderReviewBindingImpl;
import com.dramevik.aware.databinding.HolderSearchBindingImpl;
import com.dramevik.aware.databinding.HolderVideoBindingImpl;
import com.dramevik.aware.databinding.LayoutChatInputBindingImpl;
import com.dramevik.aware.databinding.LayoutChatNoFriendBindingImpl;
import com.dramevik.aware.databinding.LayoutCommentInputBindingImpl;
import com.dramevik.aware.databinding.LayoutHomeImageBindingImpl;
import com.dramevik.aware.databinding.LayoutHomeMultiBindingImpl;
import com.dramevik.aware.databinding.LayoutHomeVideoBindingImpl;
import com.dramevik.aware.databinding.LayoutMessageMediaBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields. Every table is static, so all instances share the same lookups, and
 * each static block runs once when its class is first initialized. The overridden methods only
 * read these tables after that point, so calls need no set order and any instance can answer any
 * lookup.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 137 with no gaps, one per layout, in the same order as the lookup
   * puts and the switch cases. The value 0 is never used as an id because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not mine". Ids 1 to 5 cover the
   * activity_ layouts.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYPHONECODE = 2;

  private static final int LAYOUT_ACTIVITYPHONELOGIN = 3;

  private static final int LAYOUT_ACTIVITYPORTRAIT = 4;

  private static final int LAYOUT_ACTIVITYREGISTER = 5;

  /**
   * Ids 6 to 64 cover the delagate_ and delegate_ layouts. Where each id falls decides which
   * private switch method builds its binding: ids 1 to 50 go to the first, 51 to 100 to the
   * second, and 101 to 137 to the third.
   */
  private static final int LAYOUT_DELAGATEBILL = 6;

  private static final int LAYOUT_DELEGATEACCOUNTEDIT = 7;

  private static final int LAYOUT_DELEGATEACCOUNTINFO = 8;

  private static final int LAYOUT_DELEGATEADDFRIEND = 9;

  private static final int LAYOUT_DELEGATEADDGYM = 10;

  private static final int LAYOUT_DELEGATEADDMEMBER = 11;

  private static final int LAYOUT_DELEGATEADDRESSBOOK = 12;

  private static final int LAYOUT_DELEGATEAUDITEXPERT = 13;

  private static final int LAYOUT_DELEGATECHAT = 14;

  private static final int LAYOUT_DELEGATECHATINFO = 15;

  private static final int LAYOUT_DELEGATECICADA = 16;

  private static final int LAYOUT_DELEGATECLASSRECORD = 17;

  private static final int LAYOUT_DELEGATECOACH = 18;

  private static final int LAYOUT_DELEGATECOACHCLASSTABLE = 19;

  private static final int LAYOUT_DELEGATEDETAILEXPERTBRIEF = 20;

  private static final int LAYOUT_DELEGATEEDITCLASSRECORD = 21;

  private static final int LAYOUT_DELEGATEEDITINFO = 22;

  private static final int LAYOUT_DELEGATEEDITMEMBER = 23;

  private static final int LAYOUT_DELEGATEEXPERTBRIEF = 24;

  private static final int LAYOUT_DELEGATEFITEXPERT = 25;

  private static final int LAYOUT_DELEGATEFITNESS = 26;

  private static final int LAYOUT_DELEGATEFOOTPOINT = 27;

  private static final int LAYOUT_DELEGATEFRIENDS = 28;

  private static final int LAYOUT_DELEGATEGLORY = 29;

  private static final int LAYOUT_DELEGATEGYM = 30;

  private static final int LAYOUT_DELEGATEGYMCLASSTABLE = 31;

  private static final int LAYOUT_DELEGATEGYMDETAIL = 32;

  private static final int LAYOUT_DELEGATEHOME = 33;

  private static final int LAYOUT_DELEGATEHOST = 34;

  private static final int LAYOUT_DELEGATEINTERVIEW = 35;

  private static final int LAYOUT_DELEGATEINVITATIONFRIEND = 36;

  private static final int LAYOUT_DELEGATEISSUEPIECES = 37;

  private static final int LAYOUT_DELEGATELOCATION = 38;

  private static final int LAYOUT_DELEGATELOGOUT = 39;

  private static final int LAYOUT_DELEGATEMEMBER = 40;

  private static final int LAYOUT_DELEGATEMEMBERMANAGER = 41;

  private static final int LAYOUT_DELEGATEMESSAGE = 42;

  private static final int LAYOUT_DELEGATEMODIFYCODE = 43;

  private static final int LAYOUT_DELEGATEMODIFYSIGN = 44;

  private static final int LAYOUT_DELEGATEMULTI = 45;

  private static final int LAYOUT_DELEGATEMULTIPHOTO = 46;

  private static final int LAYOUT_DELEGATEPHOTOPREVIEW = 47;

  private static final int LAYOUT_DELEGATEPIECES = 48;

  private static final int LAYOUT_DELEGATEPIECESDETAIL = 49;

  /**
   * Id 50 is the last one in the first bucket: (50 - 1) / 50 = 0, so internalGetViewDataBinding0
   * handles it. Renumbering around this boundary moves a layout into a different switch method,
   * and that method must then carry its case.
   */
  private static final int LAYOUT_DELEGATEPOST = 50;

  /**
   * Id 51 opens the second bucket: (51 - 1) / 50 = 1, so this layout is built in
   * internalGetViewDataBinding1, not in the method that holds the other delegate layouts before
   * it.
   */
  private static final int LAYOUT_DELEGATEPOSTDETAIL = 51;

  private static final int LAYOUT_DELEGATEPOSTINFO = 52;

  private static final int LAYOUT_DELEGATEPOSTREVIEW = 53;

  private static final int LAYOUT_DELEGATEPRIVACY = 54;

  private static final int LAYOUT_DELEGATEPROFILE = 55;

  private static final int LAYOUT_DELEGATEQRCODE = 56;

  private static final int LAYOUT_DELEGATERANKING = 57;

  private static final int LAYOUT_DELEGATERARECHAT = 58;

  private static final int LAYOUT_DELEGATERESERVERECORD = 59;

  private static final int LAYOUT_DELEGATESCAN = 60;

  private static final int LAYOUT_DELEGATESEARCH = 61;

  private static final int LAYOUT_DELEGATESECURITY = 62;

  private static final int LAYOUT_DELEGATESETTING = 63;

  private static final int LAYOUT_DELEGATEWEBVIEW = 64;

  /**
   * Id 65 is the only fragment_ layout. It falls in the second bucket, because (65 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTTITLE = 65;

  /**
   * Ids 66 to 130 cover the holder_ layouts. They span the second and third buckets, split at id
   * 100.
   */
  private static final int LAYOUT_HOLDERAPPLYFRIEND = 66;

  private static final int LAYOUT_HOLDERBILL = 67;

  private static final int LAYOUT_HOLDERBLACKLIST = 68;

  private static final int LAYOUT_HOLDERCLASSRECORD = 69;

  private static final int LAYOUT_HOLDERCOACH = 70;

  private static final int LAYOUT_HOLDERCOACHCLASSTABLE = 71;

  private static final int LAYOUT_HOLDERDYNAMIC = 72;

  private static final int LAYOUT_HOLDEREDITSKILLS = 73;

  private static final int LAYOUT_HOLDEREXPERT = 74;

  private static final int LAYOUT_HOLDEREXPERTPIECES = 75;

  private static final int LAYOUT_HOLDERFITNESSEXERCISE = 76;

  private static final int LAYOUT_HOLDERFITNESSMENU = 77;

  private static final int LAYOUT_HOLDERFOOTPOINT = 78;

  private static final int LAYOUT_HOLDERFOOTPOINTDATE = 79;

  private static final int LAYOUT_HOLDERFRIENDAPPLY = 80;

  private static final int LAYOUT_HOLDERFRIENDRECOMMEND = 81;

  private static final int LAYOUT_HOLDERFRIENDS = 82;

  private static final int LAYOUT_HOLDERFRIENDSSEARCH = 83;

  private static final int LAYOUT_HOLDERGLORY = 84;

  private static final int LAYOUT_HOLDERGYMCLASSTABLE = 85;

  private static final int LAYOUT_HOLDERGYMINFO = 86;

  private static final int LAYOUT_HOLDERGYMMEMBER = 87;

  private static final int LAYOUT_HOLDERGYMRECOMMEND = 88;

  private static final int LAYOUT_HOLDERGYMWEEK = 89;

  private static final int LAYOUT_HOLDERHOMEEXPERT = 90;

  private static final int LAYOUT_HOLDERHOMEIMAGE = 91;

  private static final int LAYOUT_HOLDERHOMELOCATION = 92;

  private static final int LAYOUT_HOLDERHOMEMULTIIMAGE = 93;

  private static final int LAYOUT_HOLDERHOMEPIECES = 94;

  private static final int LAYOUT_HOLDERHOMETEXT = 95;

  private static final int LAYOUT_HOLDERHOMEVIDEO = 96;

  private static final int LAYOUT_HOLDERINTERACTMESSAGE = 97;

  private static final int LAYOUT_HOLDERJOBSKILL = 98;

  private static final int LAYOUT_HOLDERMESSAGFRIENDLOCATE = 99;

  /**
   * Id 100 is the last id in the second bucket: (100 - 1) / 50 = 1. Id 101 just below gives (101 -
   * 1) / 50 = 2 and moves to the third method.
   */
  private static final int LAYOUT_HOLDERMESSAGE = 100;

  /**
   * Id 101 opens the third bucket, which internalGetViewDataBinding2 serves for ids 101 to 137.
   */
  private static final int LAYOUT_HOLDERMESSAGECHATTIME = 101;

  private static final int LAYOUT_HOLDERMESSAGEFRIEND = 102;

  private static final int LAYOUT_HOLDERMESSAGEFRIENDGIFT = 103;

  private static final int LAYOUT_HOLDERMESSAGEFRIENDIMAGE = 104;

  private static final int LAYOUT_HOLDERMESSAGEFRIENDSHARE = 105;

  private static final int LAYOUT_HOLDERMESSAGEFRIENDVERTICAL = 106;

  private static final int LAYOUT_HOLDERMESSAGEFRIENDVIDEO = 107;

  private static final int LAYOUT_HOLDERMESSAGEFRIENDVIDEOVERTICAL = 108;

  private static final int LAYOUT_HOLDERMESSAGEINTERVIEW = 109;

  private static final int LAYOUT_HOLDERMESSAGEMINE = 110;

  private static final int LAYOUT_HOLDERMESSAGEMINEGIFT = 111;

  private static final int LAYOUT_HOLDERMESSAGEMINEIMAGE = 112;

  private static final int LAYOUT_HOLDERMESSAGEMINEIMAGEVERTICAL = 113;

  private static final int LAYOUT_HOLDERMESSAGEMINELOCATE = 114;

  private static final int LAYOUT_HOLDERMESSAGEMINESHARE = 115;

  private static final int LAYOUT_HOLDERMESSAGEMINEVIDEO = 116;

  private static final int LAYOUT_HOLDERMESSAGEMINEVIDEOVERTICAL = 117;

  private static final int LAYOUT_HOLDERMESSAGESEARCH = 118;

  private static final int LAYOUT_HOLDERORDERCLASS = 119;

  private static final int LAYOUT_HOLDERPAGEEMPTY = 120;

  private static final int LAYOUT_HOLDERPHOTOPREVIEW = 121;

  private static final int LAYOUT_HOLDERPOSTBOTTOM = 122;

  private static final int LAYOUT_HOLDERPOSTHEAD = 123;

  private static final int LAYOUT_HOLDERPROFILEINFO = 124;

  private static final int LAYOUT_HOLDERRANKING = 125;

  private static final int LAYOUT_HOLDERRECOMMEND = 126;

  private static final int LAYOUT_HOLDERRESERVERECORD = 127;

  private static final int LAYOUT_HOLDERREVIEW = 128;

  private static final int LAYOUT_HOLDERSEARCH = 129;

  private static final int LAYOUT_HOLDERVIDEO = 130;

  /**
   * Ids 131 to 137 cover the layout_ entries. All of them fall in the third bucket, for example
   * (131 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTCHATINPUT = 131;

  private static final int LAYOUT_LAYOUTCHATNOFRIEND = 132;

  private static final int LAYOUT_LAYOUTCOMMENTINPUT = 133;

  private static final int LAYOUT_LAYOUTHOMEIMAGE = 134;

  private static final int LAYOUT_LAYOUTHOMEMULTI = 135;

  private static final int LAYOUT_LAYOUTHOMEVIDEO = 136;

  /**
   * Id 137 is the highest internal id, and it matches the initial capacity of both lookup tables.
   * Any id above 150 would give a bucket of 3 or more. getDataBinder has no case for that, so such
   * a layout would come back null.
   */
  private static final int LAYOUT_LAYOUTMESSAGEMEDIA = 137;

  /**
   * Turns app resource ids, which are large and not contiguous, into the dense ids 1 to 137. That
   * lets getDataBinder split them by plain integer division. The initial capacity of 137 holds
   * every entry without the array having to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(137);

  static {
    // Fills the lookup once, when the class is initialized, before any getDataBinder call can read
    // it. Each put pairs one R.layout id with its internal constant. A layout left out of this
    // block makes SparseIntArray.get return 0, so getDataBinder returns null for it even if a
    // switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_code, LAYOUT_ACTIVITYPHONECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_portrait, LAYOUT_ACTIVITYPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    // The resource name and the constant use the delagate spelling, and the switch case and the
    // tag string use the same spelling. So the put, the case and the tag check line up, and all
    // three must change together if the name does.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delagate_bill, LAYOUT_DELAGATEBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_account_edit, LAYOUT_DELEGATEACCOUNTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_account_info, LAYOUT_DELEGATEACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_add_friend, LAYOUT_DELEGATEADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_add_gym, LAYOUT_DELEGATEADDGYM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_add_member, LAYOUT_DELEGATEADDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_address_book, LAYOUT_DELEGATEADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_audit_expert, LAYOUT_DELEGATEAUDITEXPERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_chat, LAYOUT_DELEGATECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_chat_info, LAYOUT_DELEGATECHATINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_cicada, LAYOUT_DELEGATECICADA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_class_record, LAYOUT_DELEGATECLASSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_coach, LAYOUT_DELEGATECOACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_coach_class_table, LAYOUT_DELEGATECOACHCLASSTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_detail_expert_brief, LAYOUT_DELEGATEDETAILEXPERTBRIEF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_edit_class_record, LAYOUT_DELEGATEEDITCLASSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_edit_info, LAYOUT_DELEGATEEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_edit_member, LAYOUT_DELEGATEEDITMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_expert_brief, LAYOUT_DELEGATEEXPERTBRIEF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_fit_expert, LAYOUT_DELEGATEFITEXPERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_fitness, LAYOUT_DELEGATEFITNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_foot_point, LAYOUT_DELEGATEFOOTPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_friends, LAYOUT_DELEGATEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_glory, LAYOUT_DELEGATEGLORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_gym, LAYOUT_DELEGATEGYM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_gym_class_table, LAYOUT_DELEGATEGYMCLASSTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_gym_detail, LAYOUT_DELEGATEGYMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_home, LAYOUT_DELEGATEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_host, LAYOUT_DELEGATEHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_interview, LAYOUT_DELEGATEINTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_invitation_friend, LAYOUT_DELEGATEINVITATIONFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_issue_pieces, LAYOUT_DELEGATEISSUEPIECES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_location, LAYOUT_DELEGATELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_logout, LAYOUT_DELEGATELOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_member, LAYOUT_DELEGATEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_member_manager, LAYOUT_DELEGATEMEMBERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_message, LAYOUT_DELEGATEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_modify_code, LAYOUT_DELEGATEMODIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_modify_sign, LAYOUT_DELEGATEMODIFYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_multi, LAYOUT_DELEGATEMULTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_multi_photo, LAYOUT_DELEGATEMULTIPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_photo_preview, LAYOUT_DELEGATEPHOTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_pieces, LAYOUT_DELEGATEPIECES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_pieces_detail, LAYOUT_DELEGATEPIECESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_post, LAYOUT_DELEGATEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_post_detail, LAYOUT_DELEGATEPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_post_info, LAYOUT_DELEGATEPOSTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_post_review, LAYOUT_DELEGATEPOSTREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_privacy, LAYOUT_DELEGATEPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_profile, LAYOUT_DELEGATEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_qr_code, LAYOUT_DELEGATEQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_ranking, LAYOUT_DELEGATERANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_rare_chat, LAYOUT_DELEGATERARECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_reserve_record, LAYOUT_DELEGATERESERVERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_scan, LAYOUT_DELEGATESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_search, LAYOUT_DELEGATESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_security, LAYOUT_DELEGATESECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_setting, LAYOUT_DELEGATESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delegate_web_view, LAYOUT_DELEGATEWEBVIEW);
    // This entry gives fragment_title id 65, the only fragment_ layout in the table. Its binding
    // is built in the second switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_title, LAYOUT_FRAGMENTTITLE);
    // From this line on the holder_ layouts get ids 66 through 130, in the order the constants
    // declare them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_apply_friend, LAYOUT_HOLDERAPPLYFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_bill, LAYOUT_HOLDERBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_black_list, LAYOUT_HOLDERBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_class_record, LAYOUT_HOLDERCLASSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_coach, LAYOUT_HOLDERCOACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_coach_class_table, LAYOUT_HOLDERCOACHCLASSTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_dynamic, LAYOUT_HOLDERDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_edit_skills, LAYOUT_HOLDEREDITSKILLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_expert, LAYOUT_HOLDEREXPERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_expert_pieces, LAYOUT_HOLDEREXPERTPIECES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_fitness_exercise, LAYOUT_HOLDERFITNESSEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_fitness_menu, LAYOUT_HOLDERFITNESSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_foot_point, LAYOUT_HOLDERFOOTPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_foot_point_date, LAYOUT_HOLDERFOOTPOINTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_friend_apply, LAYOUT_HOLDERFRIENDAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_friend_recommend, LAYOUT_HOLDERFRIENDRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_friends, LAYOUT_HOLDERFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_friends_search, LAYOUT_HOLDERFRIENDSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_glory, LAYOUT_HOLDERGLORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_gym_class_table, LAYOUT_HOLDERGYMCLASSTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_gym_info, LAYOUT_HOLDERGYMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_gym_member, LAYOUT_HOLDERGYMMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_gym_recommend, LAYOUT_HOLDERGYMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_gym_week, LAYOUT_HOLDERGYMWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_home_expert, LAYOUT_HOLDERHOMEEXPERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_home_image, LAYOUT_HOLDERHOMEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_home_location, LAYOUT_HOLDERHOMELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_home_multi_image, LAYOUT_HOLDERHOMEMULTIIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_home_pieces, LAYOUT_HOLDERHOMEPIECES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_home_text, LAYOUT_HOLDERHOMETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_home_video, LAYOUT_HOLDERHOMEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_interact_message, LAYOUT_HOLDERINTERACTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_job_skill, LAYOUT_HOLDERJOBSKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_messag_friend_locate, LAYOUT_HOLDERMESSAGFRIENDLOCATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message, LAYOUT_HOLDERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message_chat_time, LAYOUT_HOLDERMESSAGECHATTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message_friend, LAYOUT_HOLDERMESSAGEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message_friend_gift, LAYOUT_HOLDERMESSAGEFRIENDGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message_friend_image, LAYOUT_HOLDERMESSAGEFRIENDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message_friend_share, LAYOUT_HOLDERMESSAGEFRIENDSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message_friend_vertical, LAYOUT_HOLDERMESSAGEFRIENDVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message_friend_video, LAYOUT_HOLDERMESSAGEFRIENDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message_friend_video_vertical, LAYOUT_HOLDERMESSAGEFRIENDVIDEOVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message_interview, LAYOUT_HOLDERMESSAGEINTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message_mine, LAYOUT_HOLDERMESSAGEMINE);
    // The resource name holder_message_mine_gift_ ends in an underscore. Its tag therefore reads
    // layout/holder_message_mine_gift__0, with two underscores before the 0, and the switch case
    // and the reverse map both use that exact string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message_mine_gift_, LAYOUT_HOLDERMESSAGEMINEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message_mine_image, LAYOUT_HOLDERMESSAGEMINEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message_mine_image_vertical, LAYOUT_HOLDERMESSAGEMINEIMAGEVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message_mine_locate, LAYOUT_HOLDERMESSAGEMINELOCATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message_mine_share, LAYOUT_HOLDERMESSAGEMINESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message_mine_video, LAYOUT_HOLDERMESSAGEMINEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message_mine_video_vertical, LAYOUT_HOLDERMESSAGEMINEVIDEOVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_message_search, LAYOUT_HOLDERMESSAGESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_order_class, LAYOUT_HOLDERORDERCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_page_empty, LAYOUT_HOLDERPAGEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_photo_preview, LAYOUT_HOLDERPHOTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_post_bottom, LAYOUT_HOLDERPOSTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_post_head, LAYOUT_HOLDERPOSTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_profile_info, LAYOUT_HOLDERPROFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_ranking, LAYOUT_HOLDERRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_recommend, LAYOUT_HOLDERRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_reserve_record, LAYOUT_HOLDERRESERVERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_review, LAYOUT_HOLDERREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_search, LAYOUT_HOLDERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_video, LAYOUT_HOLDERVIDEO);
    // The layout_ group starts here at id 131. Every id in this group lands in the third bucket.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_input, LAYOUT_LAYOUTCHATINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_no_friend, LAYOUT_LAYOUTCHATNOFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_comment_input, LAYOUT_LAYOUTCOMMENTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_image, LAYOUT_LAYOUTHOMEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_multi, LAYOUT_LAYOUTHOMEMULTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_video, LAYOUT_LAYOUTHOMEVIDEO);
    // The last put gives id 137 to layout_message_media. With this line the table holds exactly
    // 137 entries, one for each constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_message_media, LAYOUT_LAYOUTMESSAGEMEDIA);
  }

  /**
   * Serves internal ids 1 to 50. Each case compares the view's tag with one fixed string and
   * builds the matching binding class from the component and the root view. A wrong tag throws an
   * exception rather than returning null, so a view inflated from another layout fails loudly
   * instead of being bound as the wrong type.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // getDataBinder only calls this method with ids whose bucket is 0, so every id that reaches
    // this switch has a case below.
    switch(internalId) {
      // Worked trace: R.layout.activity_login maps to internal id 1. (1 - 1) / 50 = 0 sends it
      // here. If the tag equals layout/activity_login_0, an ActivityLoginBindingImpl is built over
      // the given view.
      case  LAYOUT_ACTIVITYLOGIN: {
        // The string goes on the left of equals, so a tag that is not a String, or that differs by
        // even one character, just compares false and control reaches the throw. It cannot fail
        // with a NullPointerException, and getDataBinder has already turned away null tags.
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        // The message quotes the tag that was received. For example, a view tagged
        // layout/activity_register_0 passed with activity_login's resource id fails here, and that
        // tag shows in the message.
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONECODE: {
        if ("layout/activity_phone_code_0".equals(tag)) {
          return new ActivityPhoneCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONELOGIN: {
        if ("layout/activity_phone_login_0".equals(tag)) {
          return new ActivityPhoneLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPORTRAIT: {
        if ("layout/activity_portrait_0".equals(tag)) {
          return new ActivityPortraitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_portrait is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_DELAGATEBILL: {
        if ("layout/delagate_bill_0".equals(tag)) {
          return new DelagateBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delagate_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEACCOUNTEDIT: {
        if ("layout/delegate_account_edit_0".equals(tag)) {
          return new DelegateAccountEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_account_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEACCOUNTINFO: {
        if ("layout/delegate_account_info_0".equals(tag)) {
          return new DelegateAccountInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_account_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEADDFRIEND: {
        if ("layout/delegate_add_friend_0".equals(tag)) {
          return new DelegateAddFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_add_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEADDGYM: {
        if ("layout/delegate_add_gym_0".equals(tag)) {
          return new DelegateAddGymBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_add_gym is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEADDMEMBER: {
        if ("layout/delegate_add_member_0".equals(tag)) {
          return new DelegateAddMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_add_member is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEADDRESSBOOK: {
        if ("layout/delegate_address_book_0".equals(tag)) {
          return new DelegateAddressBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_address_book is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEAUDITEXPERT: {
        if ("layout/delegate_audit_expert_0".equals(tag)) {
          return new DelegateAuditExpertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_audit_expert is invalid. Received: " + tag);
      }
      // Tag and class pair as in every case: the tag string is the resource name between layout/
      // and _0, and the class is that name in camel case with BindingImpl appended.
      case  LAYOUT_DELEGATECHAT: {
        if ("layout/delegate_chat_0".equals(tag)) {
          return new DelegateChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATECHATINFO: {
        if ("layout/delegate_chat_info_0".equals(tag)) {
          return new DelegateChatInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_chat_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATECICADA: {
        if ("layout/delegate_cicada_0".equals(tag)) {
          return new DelegateCicadaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_cicada is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATECLASSRECORD: {
        if ("layout/delegate_class_record_0".equals(tag)) {
          return new DelegateClassRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_class_record is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATECOACH: {
        if ("layout/delegate_coach_0".equals(tag)) {
          return new DelegateCoachBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_coach is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATECOACHCLASSTABLE: {
        if ("layout/delegate_coach_class_table_0".equals(tag)) {
          return new DelegateCoachClassTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_coach_class_table is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEDETAILEXPERTBRIEF: {
        if ("layout/delegate_detail_expert_brief_0".equals(tag)) {
          return new DelegateDetailExpertBriefBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_detail_expert_brief is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEEDITCLASSRECORD: {
        if ("layout/delegate_edit_class_record_0".equals(tag)) {
          return new DelegateEditClassRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_edit_class_record is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEEDITINFO: {
        if ("layout/delegate_edit_info_0".equals(tag)) {
          return new DelegateEditInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_edit_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEEDITMEMBER: {
        if ("layout/delegate_edit_member_0".equals(tag)) {
          return new DelegateEditMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_edit_member is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEEXPERTBRIEF: {
        if ("layout/delegate_expert_brief_0".equals(tag)) {
          return new DelegateExpertBriefBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_expert_brief is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEFITEXPERT: {
        if ("layout/delegate_fit_expert_0".equals(tag)) {
          return new DelegateFitExpertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_fit_expert is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEFITNESS: {
        if ("layout/delegate_fitness_0".equals(tag)) {
          return new DelegateFitnessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_fitness is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEFOOTPOINT: {
        if ("layout/delegate_foot_point_0".equals(tag)) {
          return new DelegateFootPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_foot_point is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEFRIENDS: {
        if ("layout/delegate_friends_0".equals(tag)) {
          return new DelegateFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEGLORY: {
        if ("layout/delegate_glory_0".equals(tag)) {
          return new DelegateGloryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_glory is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEGYM: {
        if ("layout/delegate_gym_0".equals(tag)) {
          return new DelegateGymBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_gym is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEGYMCLASSTABLE: {
        if ("layout/delegate_gym_class_table_0".equals(tag)) {
          return new DelegateGymClassTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_gym_class_table is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEGYMDETAIL: {
        if ("layout/delegate_gym_detail_0".equals(tag)) {
          return new DelegateGymDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_gym_detail is invalid. Received: " + tag);
      }
      // Worked trace: delegate_home is internal id 33, and (33 - 1) / 50 = 0 routes it here. A
      // root tag of layout/delegate_home_0 yields a DelegateHomeBindingImpl. Any other non-null
      // tag throws.
      case  LAYOUT_DELEGATEHOME: {
        if ("layout/delegate_home_0".equals(tag)) {
          return new DelegateHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_home is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEHOST: {
        if ("layout/delegate_host_0".equals(tag)) {
          return new DelegateHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_host is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEINTERVIEW: {
        if ("layout/delegate_interview_0".equals(tag)) {
          return new DelegateInterviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_interview is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEINVITATIONFRIEND: {
        if ("layout/delegate_invitation_friend_0".equals(tag)) {
          return new DelegateInvitationFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_invitation_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEISSUEPIECES: {
        if ("layout/delegate_issue_pieces_0".equals(tag)) {
          return new DelegateIssuePiecesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_issue_pieces is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATELOCATION: {
        if ("layout/delegate_location_0".equals(tag)) {
          return new DelegateLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_location is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATELOGOUT: {
        if ("layout/delegate_logout_0".equals(tag)) {
          return new DelegateLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEMEMBER: {
        if ("layout/delegate_member_0".equals(tag)) {
          return new DelegateMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_member is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEMEMBERMANAGER: {
        if ("layout/delegate_member_manager_0".equals(tag)) {
          return new DelegateMemberManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_member_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEMESSAGE: {
        if ("layout/delegate_message_0".equals(tag)) {
          return new DelegateMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_message is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEMODIFYCODE: {
        if ("layout/delegate_modify_code_0".equals(tag)) {
          return new DelegateModifyCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_modify_code is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEMODIFYSIGN: {
        if ("layout/delegate_modify_sign_0".equals(tag)) {
          return new DelegateModifySignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_modify_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEMULTI: {
        if ("layout/delegate_multi_0".equals(tag)) {
          return new DelegateMultiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_multi is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEMULTIPHOTO: {
        if ("layout/delegate_multi_photo_0".equals(tag)) {
          return new DelegateMultiPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_multi_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEPHOTOPREVIEW: {
        if ("layout/delegate_photo_preview_0".equals(tag)) {
          return new DelegatePhotoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_photo_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEPIECES: {
        if ("layout/delegate_pieces_0".equals(tag)) {
          return new DelegatePiecesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_pieces is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEPIECESDETAIL: {
        if ("layout/delegate_pieces_detail_0".equals(tag)) {
          return new DelegatePiecesDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_pieces_detail is invalid. Received: " + tag);
      }
      // Id 50 is the last case this method holds. delegate_post_detail, the very next layout by
      // name, is id 51 and lives in internalGetViewDataBinding1.
      case  LAYOUT_DELEGATEPOST: {
        if ("layout/delegate_post_0".equals(tag)) {
          return new DelegatePostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_post is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this switch. Under the bucket rule in getDataBinder
    // that cannot happen, but the method still returns null rather than throwing.
    return null;
  }

  /**
   * Serves internal ids 51 to 100 with the same check-then-build pattern. It covers the tail of
   * the delegate layouts, fragment_title and the first run of holder layouts.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Worked trace: delegate_post_detail is id 51, and (51 - 1) / 50 = 1 routes it here. Tag
      // layout/delegate_post_detail_0 builds a DelegatePostDetailBindingImpl.
      case  LAYOUT_DELEGATEPOSTDETAIL: {
        if ("layout/delegate_post_detail_0".equals(tag)) {
          return new DelegatePostDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_post_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEPOSTINFO: {
        if ("layout/delegate_post_info_0".equals(tag)) {
          return new DelegatePostInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_post_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEPOSTREVIEW: {
        if ("layout/delegate_post_review_0".equals(tag)) {
          return new DelegatePostReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_post_review is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEPRIVACY: {
        if ("layout/delegate_privacy_0".equals(tag)) {
          return new DelegatePrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEPROFILE: {
        if ("layout/delegate_profile_0".equals(tag)) {
          return new DelegateProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEQRCODE: {
        if ("layout/delegate_qr_code_0".equals(tag)) {
          return new DelegateQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATERANKING: {
        if ("layout/delegate_ranking_0".equals(tag)) {
          return new DelegateRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATERARECHAT: {
        if ("layout/delegate_rare_chat_0".equals(tag)) {
          return new DelegateRareChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_rare_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATERESERVERECORD: {
        if ("layout/delegate_reserve_record_0".equals(tag)) {
          return new DelegateReserveRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_reserve_record is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATESCAN: {
        if ("layout/delegate_scan_0".equals(tag)) {
          return new DelegateScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATESEARCH: {
        if ("layout/delegate_search_0".equals(tag)) {
          return new DelegateSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_search is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATESECURITY: {
        if ("layout/delegate_security_0".equals(tag)) {
          return new DelegateSecurityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_security is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATESETTING: {
        if ("layout/delegate_setting_0".equals(tag)) {
          return new DelegateSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEWEBVIEW: {
        if ("layout/delegate_web_view_0".equals(tag)) {
          return new DelegateWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_web_view is invalid. Received: " + tag);
      }
      // fragment_title, id 65, is built here because (65 - 1) / 50 = 1. Its tag must be exactly
      // layout/fragment_title_0.
      case  LAYOUT_FRAGMENTTITLE: {
        if ("layout/fragment_title_0".equals(tag)) {
          return new FragmentTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_title is invalid. Received: " + tag);
      }
      // The first holder case, id 66. From here to id 100 every case belongs to a holder_ layout.
      case  LAYOUT_HOLDERAPPLYFRIEND: {
        if ("layout/holder_apply_friend_0".equals(tag)) {
          return new HolderApplyFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_apply_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERBILL: {
        if ("layout/holder_bill_0".equals(tag)) {
          return new HolderBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERBLACKLIST: {
        if ("layout/holder_black_list_0".equals(tag)) {
          return new HolderBlackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_black_list is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERCLASSRECORD: {
        if ("layout/holder_class_record_0".equals(tag)) {
          return new HolderClassRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_class_record is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERCOACH: {
        if ("layout/holder_coach_0".equals(tag)) {
          return new HolderCoachBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_coach is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERCOACHCLASSTABLE: {
        if ("layout/holder_coach_class_table_0".equals(tag)) {
          return new HolderCoachClassTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_coach_class_table is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERDYNAMIC: {
        if ("layout/holder_dynamic_0".equals(tag)) {
          return new HolderDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDEREDITSKILLS: {
        if ("layout/holder_edit_skills_0".equals(tag)) {
          return new HolderEditSkillsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_edit_skills is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDEREXPERT: {
        if ("layout/holder_expert_0".equals(tag)) {
          return new HolderExpertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_expert is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDEREXPERTPIECES: {
        if ("layout/holder_expert_pieces_0".equals(tag)) {
          return new HolderExpertPiecesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_expert_pieces is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERFITNESSEXERCISE: {
        if ("layout/holder_fitness_exercise_0".equals(tag)) {
          return new HolderFitnessExerciseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_fitness_exercise is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERFITNESSMENU: {
        if ("layout/holder_fitness_menu_0".equals(tag)) {
          return new HolderFitnessMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_fitness_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERFOOTPOINT: {
        if ("layout/holder_foot_point_0".equals(tag)) {
          return new HolderFootPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_foot_point is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERFOOTPOINTDATE: {
        if ("layout/holder_foot_point_date_0".equals(tag)) {
          return new HolderFootPointDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_foot_point_date is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERFRIENDAPPLY: {
        if ("layout/holder_friend_apply_0".equals(tag)) {
          return new HolderFriendApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_friend_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERFRIENDRECOMMEND: {
        if ("layout/holder_friend_recommend_0".equals(tag)) {
          return new HolderFriendRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_friend_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERFRIENDS: {
        if ("layout/holder_friends_0".equals(tag)) {
          return new HolderFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERFRIENDSSEARCH: {
        if ("layout/holder_friends_search_0".equals(tag)) {
          return new HolderFriendsSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_friends_search is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERGLORY: {
        if ("layout/holder_glory_0".equals(tag)) {
          return new HolderGloryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_glory is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERGYMCLASSTABLE: {
        if ("layout/holder_gym_class_table_0".equals(tag)) {
          return new HolderGymClassTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_gym_class_table is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERGYMINFO: {
        if ("layout/holder_gym_info_0".equals(tag)) {
          return new HolderGymInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_gym_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERGYMMEMBER: {
        if ("layout/holder_gym_member_0".equals(tag)) {
          return new HolderGymMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_gym_member is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERGYMRECOMMEND: {
        if ("layout/holder_gym_recommend_0".equals(tag)) {
          return new HolderGymRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_gym_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERGYMWEEK: {
        if ("layout/holder_gym_week_0".equals(tag)) {
          return new HolderGymWeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_gym_week is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERHOMEEXPERT: {
        if ("layout/holder_home_expert_0".equals(tag)) {
          return new HolderHomeExpertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_home_expert is invalid. Received: " + tag);
      }
      // Worked trace: holder_home_image is id 91, and (91 - 1) / 50 = 1 sends it here. A tag of
      // layout/holder_home_image_0 gives a HolderHomeImageBindingImpl.
      case  LAYOUT_HOLDERHOMEIMAGE: {
        if ("layout/holder_home_image_0".equals(tag)) {
          return new HolderHomeImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_home_image is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERHOMELOCATION: {
        if ("layout/holder_home_location_0".equals(tag)) {
          return new HolderHomeLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_home_location is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERHOMEMULTIIMAGE: {
        if ("layout/holder_home_multi_image_0".equals(tag)) {
          return new HolderHomeMultiImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_home_multi_image is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERHOMEPIECES: {
        if ("layout/holder_home_pieces_0".equals(tag)) {
          return new HolderHomePiecesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_home_pieces is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERHOMETEXT: {
        if ("layout/holder_home_text_0".equals(tag)) {
          return new HolderHomeTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_home_text is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERHOMEVIDEO: {
        if ("layout/holder_home_video_0".equals(tag)) {
          return new HolderHomeVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_home_video is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERINTERACTMESSAGE: {
        if ("layout/holder_interact_message_0".equals(tag)) {
          return new HolderInteractMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_interact_message is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERJOBSKILL: {
        if ("layout/holder_job_skill_0".equals(tag)) {
          return new HolderJobSkillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_job_skill is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERMESSAGFRIENDLOCATE: {
        if ("layout/holder_messag_friend_locate_0".equals(tag)) {
          return new HolderMessagFriendLocateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_messag_friend_locate is invalid. Received: " + tag);
      }
      // Id 100, the last case in this method: (100 - 1) / 50 = 1. The holder_message_ layouts that
      // follow alphabetically start at id 101 in the next method.
      case  LAYOUT_HOLDERMESSAGE: {
        if ("layout/holder_message_0".equals(tag)) {
          return new HolderMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_message is invalid. Received: " + tag);
      }
    }
    // Like the first method, this returns null for an id it has no case for. getDataBinder never
    // sends such an id here.
    return null;
  }

  /**
   * Serves internal ids 101 to 137, which is 37 cases: the rest of the holder layouts and all
   * layout_ entries. Tag handling matches the other two methods: the exact string builds the
   * binding, and anything else throws IllegalArgumentException.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Worked trace: holder_message_chat_time is id 101, and (101 - 1) / 50 = 2 routes it here.
      // Tag layout/holder_message_chat_time_0 builds a HolderMessageChatTimeBindingImpl.
      case  LAYOUT_HOLDERMESSAGECHATTIME: {
        if ("layout/holder_message_chat_time_0".equals(tag)) {
          return new HolderMessageChatTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_message_chat_time is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERMESSAGEFRIEND: {
        if ("layout/holder_message_friend_0".equals(tag)) {
          return new HolderMessageFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_message_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERMESSAGEFRIENDGIFT: {
        if ("layout/holder_message_friend_gift_0".equals(tag)) {
          return new HolderMessageFriendGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_message_friend_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERMESSAGEFRIENDIMAGE: {
        if ("layout/holder_message_friend_image_0".equals(tag)) {
          return new HolderMessageFriendImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_message_friend_image is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERMESSAGEFRIENDSHARE: {
        if ("layout/holder_message_friend_share_0".equals(tag)) {
          return new HolderMessageFriendShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_message_friend_share is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERMESSAGEFRIENDVERTICAL: {
        if ("layout/holder_message_friend_vertical_0".equals(tag)) {
          return new HolderMessageFriendVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_message_friend_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERMESSAGEFRIENDVIDEO: {
        if ("layout/holder_message_friend_video_0".equals(tag)) {
          return new HolderMessageFriendVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_message_friend_video is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERMESSAGEFRIENDVIDEOVERTICAL: {
        if ("layout/holder_message_friend_video_vertical_0".equals(tag)) {
          return new HolderMessageFriendVideoVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_message_friend_video_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERMESSAGEINTERVIEW: {
        if ("layout/holder_message_interview_0".equals(tag)) {
          return new HolderMessageInterviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_message_interview is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERMESSAGEMINE: {
        if ("layout/holder_message_mine_0".equals(tag)) {
          return new HolderMessageMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_message_mine is invalid. Received: " + tag);
      }
      // The double underscore in this tag follows from the resource name ending in an underscore.
      // A tag of layout/holder_message_mine_gift_0, with one underscore, does not match and ends
      // in the exception below.
      case  LAYOUT_HOLDERMESSAGEMINEGIFT: {
        if ("layout/holder_message_mine_gift__0".equals(tag)) {
          return new HolderMessageMineGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_message_mine_gift_ is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERMESSAGEMINEIMAGE: {
        if ("layout/holder_message_mine_image_0".equals(tag)) {
          return new HolderMessageMineImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_message_mine_image is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERMESSAGEMINEIMAGEVERTICAL: {
        if ("layout/holder_message_mine_image_vertical_0".equals(tag)) {
          return new HolderMessageMineImageVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_message_mine_image_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERMESSAGEMINELOCATE: {
        if ("layout/holder_message_mine_locate_0".equals(tag)) {
          return new HolderMessageMineLocateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_message_mine_locate is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERMESSAGEMINESHARE: {
        if ("layout/holder_message_mine_share_0".equals(tag)) {
          return new HolderMessageMineShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_message_mine_share is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERMESSAGEMINEVIDEO: {
        if ("layout/holder_message_mine_video_0".equals(tag)) {
          return new HolderMessageMineVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_message_mine_video is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERMESSAGEMINEVIDEOVERTICAL: {
        if ("layout/holder_message_mine_video_vertical_0".equals(tag)) {
          return new HolderMessageMineVideoVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_message_mine_video_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERMESSAGESEARCH: {
        if ("layout/holder_message_search_0".equals(tag)) {
          return new HolderMessageSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_message_search is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERORDERCLASS: {
        if ("layout/holder_order_class_0".equals(tag)) {
          return new HolderOrderClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_order_class is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERPAGEEMPTY: {
        if ("layout/holder_page_empty_0".equals(tag)) {
          return new HolderPageEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_page_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERPHOTOPREVIEW: {
        if ("layout/holder_photo_preview_0".equals(tag)) {
          return new HolderPhotoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_photo_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERPOSTBOTTOM: {
        if ("layout/holder_post_bottom_0".equals(tag)) {
          return new HolderPostBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_post_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERPOSTHEAD: {
        if ("layout/holder_post_head_0".equals(tag)) {
          return new HolderPostHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_post_head is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERPROFILEINFO: {
        if ("layout/holder_profile_info_0".equals(tag)) {
          return new HolderProfileInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_profile_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERRANKING: {
        if ("layout/holder_ranking_0".equals(tag)) {
          return new HolderRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERRECOMMEND: {
        if ("layout/holder_recommend_0".equals(tag)) {
          return new HolderRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERRESERVERECORD: {
        if ("layout/holder_reserve_record_0".equals(tag)) {
          return new HolderReserveRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_reserve_record is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERREVIEW: {
        if ("layout/holder_review_0".equals(tag)) {
          return new HolderReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_review is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERSEARCH: {
        if ("layout/holder_search_0".equals(tag)) {
          return new HolderSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_search is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERVIDEO: {
        if ("layout/holder_video_0".equals(tag)) {
          return new HolderVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_video is invalid. Received: " + tag);
      }
      // layout_chat_input is id 131, and (131 - 1) / 50 = 2, so the layout_ group is built
      // entirely in this method.
      case  LAYOUT_LAYOUTCHATINPUT: {
        if ("layout/layout_chat_input_0".equals(tag)) {
          return new LayoutChatInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_input is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATNOFRIEND: {
        if ("layout/layout_chat_no_friend_0".equals(tag)) {
          return new LayoutChatNoFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_no_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMENTINPUT: {
        if ("layout/layout_comment_input_0".equals(tag)) {
          return new LayoutCommentInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment_input is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEIMAGE: {
        if ("layout/layout_home_image_0".equals(tag)) {
          return new LayoutHomeImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEMULTI: {
        if ("layout/layout_home_multi_0".equals(tag)) {
          return new LayoutHomeMultiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_multi is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEVIDEO: {
        if ("layout/layout_home_video_0".equals(tag)) {
          return new LayoutHomeVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_video is invalid. Received: " + tag);
      }
      // The last case, id 137: (137 - 1) / 50 = 2. A new layout given id 138 would still land in
      // this method, as long as a case for it is added here.
      case  LAYOUT_LAYOUTMESSAGEMEDIA: {
        if ("layout/layout_message_media_0".equals(tag)) {
          return new LayoutMessageMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_message_media is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 137. getDataBinder's bucket rule keeps such ids from
    // arriving.
    return null;
  }

  /**
   * Builds a binding for a single-root layout in three steps. It maps the resource id to an
   * internal id, requires a tag on the root view, then picks the switch method by bucket. It
   * returns null when the layout is not in this mapper's table, and throws when the tag is missing
   * or does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id that is not in the table, such as one owned by a dependency mapper, comes
    // back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids 1 to 137 are positive, so a layout this mapper does not know skips straight to the
    // null return. That lets the caller try the mappers from collectDependencies instead.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so each switch method compares against this same
      // value.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is rejected here, before any bucket is chosen, so a view that carries no
        // binding tag fails with this message for every known layout.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the bucket: ids 1 to 50 give 0, 51 to 100 give 1, and 101 to 137
      // give 2. For example, 75 gives (75 - 1) / 50 = 1. Subtracting 1 first keeps id 50 in bucket
      // 0 and id 100 in bucket 1.
      switch ((localizedLayoutId-1)/50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout is unknown. A bucket above 2 would also fall through to here, but no
    // id up to 137 produces one.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views. A null or empty array returns
   * null at once. Otherwise only the first view's tag is checked, and only for layouts this mapper
   * knows.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only views[0] is tested for a tag. The remaining views in the array are not read anywhere
      // in this method.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no cases, so every bucket value falls through to the final return and a
      // tagged, known layout still yields null.
      switch((internalId - 1) / 50) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. Both a null tag and an unknown tag
   * return 0, which callers can read as not found, since 0 is not a valid resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading sKeys is the first use of InnerLayoutIdLookup, so the JVM runs its static block
    // then. The 137-entry map is not built until the first tag lookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Worked example: layout/holder_bill_0 gives R.layout.holder_bill, while layout/holder_bill_1
    // is not a key, so get returns null and 0 is returned. The null test avoids unboxing a null
    // Integer.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id back into its name. Ids 0 to 14 are known, so 12 gives userId and
   * 0 gives _all. SparseArray.get returns null for any other id, such as 15 or -1.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a new two-element list on every call. The data binding runtime can combine these
   * mappers with this one, so a layout or id that this class maps to 0 or null may still be
   * resolved by them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper for the androidx data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A further mapper, referenced by its fully qualified name from another package. The list adds
    // it after the androidx mapper.
    result.add(new me.add1.iris.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table that convertBrIdToString reads. Like the layout table, it is filled only when
   * this class is first used.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 15 matches the fifteen ids, 0 to 14, put in the static block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0, named _all, stands in the data binding library for a change to every property of a
      // bound object. The named properties follow at ids 1 to 14.
      sKeys.put(0, "_all");
      // The property names get ids in alphabetical order, from club at 1 up to userName at 14.
      // Changing a name or inserting a new one shifts the ids after it, and every binding that
      // refers to those ids must agree.
      sKeys.put(1, "club");
      sKeys.put(2, "content");
      sKeys.put(3, "data");
      sKeys.put(4, "date");
      // handle and handler are separate properties with ids 5 and 6. A lookup of 5 returns handle,
      // never handler.
      sKeys.put(5, "handle");
      sKeys.put(6, "handler");
      sKeys.put(7, "image");
      sKeys.put(8, "info");
      sKeys.put(9, "text");
      sKeys.put(10, "type");
      sKeys.put(11, "url");
      sKeys.put(12, "userId");
      sKeys.put(13, "userInfo");
      // userName at 14 is the highest id, so convertBrIdToString(14) is the last one that returns
      // a non-null name.
      sKeys.put(14, "userName");
    }
  }

  /**
   * Holds the map that getLayoutId reads: the exact inverse of the tag checks in the three switch
   * methods. Capacity 137 covers every layout key.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(137);

    static {
      // Each key is the same literal that the matching switch case compares against, so
      // getLayoutId(tag) and getDataBinder agree on which tag belongs to which layout. A key
      // edited here and not in the case, or the reverse, breaks that pairing.
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_phone_code_0", R.layout.activity_phone_code);
      sKeys.put("layout/activity_phone_login_0", R.layout.activity_phone_login);
      sKeys.put("layout/activity_portrait_0", R.layout.activity_portrait);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      // The key keeps the delagate spelling of the resource name, matching the tag check in
      // internalGetViewDataBinding0.
      sKeys.put("layout/delagate_bill_0", R.layout.delagate_bill);
      sKeys.put("layout/delegate_account_edit_0", R.layout.delegate_account_edit);
      sKeys.put("layout/delegate_account_info_0", R.layout.delegate_account_info);
      sKeys.put("layout/delegate_add_friend_0", R.layout.delegate_add_friend);
      sKeys.put("layout/delegate_add_gym_0", R.layout.delegate_add_gym);
      sKeys.put("layout/delegate_add_member_0", R.layout.delegate_add_member);
      sKeys.put("layout/delegate_address_book_0", R.layout.delegate_address_book);
      sKeys.put("layout/delegate_audit_expert_0", R.layout.delegate_audit_expert);
      sKeys.put("layout/delegate_chat_0", R.layout.delegate_chat);
      sKeys.put("layout/delegate_chat_info_0", R.layout.delegate_chat_info);
      sKeys.put("layout/delegate_cicada_0", R.layout.delegate_cicada);
      sKeys.put("layout/delegate_class_record_0", R.layout.delegate_class_record);
      sKeys.put("layout/delegate_coach_0", R.layout.delegate_coach);
      sKeys.put("layout/delegate_coach_class_table_0", R.layout.delegate_coach_class_table);
      sKeys.put("layout/delegate_detail_expert_brief_0", R.layout.delegate_detail_expert_brief);
      sKeys.put("layout/delegate_edit_class_record_0", R.layout.delegate_edit_class_record);
      sKeys.put("layout/delegate_edit_info_0", R.layout.delegate_edit_info);
      sKeys.put("layout/delegate_edit_member_0", R.layout.delegate_edit_member);
      sKeys.put("layout/delegate_expert_brief_0", R.layout.delegate_expert_brief);
      sKeys.put("layout/delegate_fit_expert_0", R.layout.delegate_fit_expert);
      sKeys.put("layout/delegate_fitness_0", R.layout.delegate_fitness);
      sKeys.put("layout/delegate_foot_point_0", R.layout.delegate_foot_point);
      sKeys.put("layout/delegate_friends_0", R.layout.delegate_friends);
      sKeys.put("layout/delegate_glory_0", R.layout.delegate_glory);
      sKeys.put("layout/delegate_gym_0", R.layout.delegate_gym);
      sKeys.put("layout/delegate_gym_class_table_0", R.layout.delegate_gym_class_table);
      sKeys.put("layout/delegate_gym_detail_0", R.layout.delegate_gym_detail);
      sKeys.put("layout/delegate_home_0", R.layout.delegate_home);
      sKeys.put("layout/delegate_host_0", R.layout.delegate_host);
      sKeys.put("layout/delegate_interview_0", R.layout.delegate_interview);
      sKeys.put("layout/delegate_invitation_friend_0", R.layout.delegate_invitation_friend);
      sKeys.put("layout/delegate_issue_pieces_0", R.layout.delegate_issue_pieces);
      sKeys.put("layout/delegate_location_0", R.layout.delegate_location);
      sKeys.put("layout/delegate_logout_0", R.layout.delegate_logout);
      sKeys.put("layout/delegate_member_0", R.layout.delegate_member);
      sKeys.put("layout/delegate_member_manager_0", R.layout.delegate_member_manager);
      sKeys.put("layout/delegate_message_0", R.layout.delegate_message);
      sKeys.put("layout/delegate_modify_code_0", R.layout.delegate_modify_code);
      sKeys.put("layout/delegate_modify_sign_0", R.layout.delegate_modify_sign);
      sKeys.put("layout/delegate_multi_0", R.layout.delegate_multi);
      sKeys.put("layout/delegate_multi_photo_0", R.layout.delegate_multi_photo);
      sKeys.put("layout/delegate_photo_preview_0", R.layout.delegate_photo_preview);
      sKeys.put("layout/delegate_pieces_0", R.layout.delegate_pieces);
      sKeys.put("layout/delegate_pieces_detail_0", R.layout.delegate_pieces_detail);
      sKeys.put("layout/delegate_post_0", R.layout.delegate_post);
      sKeys.put("layout/delegate_post_detail_0", R.layout.delegate_post_detail);
      sKeys.put("layout/delegate_post_info_0", R.layout.delegate_post_info);
      sKeys.put("layout/delegate_post_review_0", R.layout.delegate_post_review);
      sKeys.put("layout/delegate_privacy_0", R.layout.delegate_privacy);
      sKeys.put("layout/delegate_profile_0", R.layout.delegate_profile);
      sKeys.put("layout/delegate_qr_code_0", R.layout.delegate_qr_code);
      sKeys.put("layout/delegate_ranking_0", R.layout.delegate_ranking);
      sKeys.put("layout/delegate_rare_chat_0", R.layout.delegate_rare_chat);
      sKeys.put("layout/delegate_reserve_record_0", R.layout.delegate_reserve_record);
      sKeys.put("layout/delegate_scan_0", R.layout.delegate_scan);
      sKeys.put("layout/delegate_search_0", R.layout.delegate_search);
      sKeys.put("layout/delegate_security_0", R.layout.delegate_security);
      sKeys.put("layout/delegate_setting_0", R.layout.delegate_setting);
      sKeys.put("layout/delegate_web_view_0", R.layout.delegate_web_view);
      // The single fragment_ key. layout/fragment_title_0 maps back to R.layout.fragment_title.
      sKeys.put("layout/fragment_title_0", R.layout.fragment_title);
      sKeys.put("layout/holder_apply_friend_0", R.layout.holder_apply_friend);
      sKeys.put("layout/holder_bill_0", R.layout.holder_bill);
      sKeys.put("layout/holder_black_list_0", R.layout.holder_black_list);
      sKeys.put("layout/holder_class_record_0", R.layout.holder_class_record);
      sKeys.put("layout/holder_coach_0", R.layout.holder_coach);
      sKeys.put("layout/holder_coach_class_table_0", R.layout.holder_coach_class_table);
      sKeys.put("layout/holder_dynamic_0", R.layout.holder_dynamic);
      sKeys.put("layout/holder_edit_skills_0", R.layout.holder_edit_skills);
      sKeys.put("layout/holder_expert_0", R.layout.holder_expert);
      sKeys.put("layout/holder_expert_pieces_0", R.layout.holder_expert_pieces);
      sKeys.put("layout/holder_fitness_exercise_0", R.layout.holder_fitness_exercise);
      sKeys.put("layout/holder_fitness_menu_0", R.layout.holder_fitness_menu);
      sKeys.put("layout/holder_foot_point_0", R.layout.holder_foot_point);
      sKeys.put("layout/holder_foot_point_date_0", R.layout.holder_foot_point_date);
      sKeys.put("layout/holder_friend_apply_0", R.layout.holder_friend_apply);
      sKeys.put("layout/holder_friend_recommend_0", R.layout.holder_friend_recommend);
      sKeys.put("layout/holder_friends_0", R.layout.holder_friends);
      sKeys.put("layout/holder_friends_search_0", R.layout.holder_friends_search);
      sKeys.put("layout/holder_glory_0", R.layout.holder_glory);
      sKeys.put("layout/holder_gym_class_table_0", R.layout.holder_gym_class_table);
      sKeys.put("layout/holder_gym_info_0", R.layout.holder_gym_info);
      sKeys.put("layout/holder_gym_member_0", R.layout.holder_gym_member);
      sKeys.put("layout/holder_gym_recommend_0", R.layout.holder_gym_recommend);
      sKeys.put("layout/holder_gym_week_0", R.layout.holder_gym_week);
      sKeys.put("layout/holder_home_expert_0", R.layout.holder_home_expert);
      sKeys.put("layout/holder_home_image_0", R.layout.holder_home_image);
      sKeys.put("layout/holder_home_location_0", R.layout.holder_home_location);
      sKeys.put("layout/holder_home_multi_image_0", R.layout.holder_home_multi_image);
      sKeys.put("layout/holder_home_pieces_0", R.layout.holder_home_pieces);
      sKeys.put("layout/holder_home_text_0", R.layout.holder_home_text);
      sKeys.put("layout/holder_home_video_0", R.layout.holder_home_video);
      sKeys.put("layout/holder_interact_message_0", R.layout.holder_interact_message);
      sKeys.put("layout/holder_job_skill_0", R.layout.holder_job_skill);
      sKeys.put("layout/holder_messag_friend_locate_0", R.layout.holder_messag_friend_locate);
      // layout/holder_message_0 maps to R.layout.holder_message. The longer holder_message_ keys
      // below are separate entries, and a string lookup never confuses one with another.
      sKeys.put("layout/holder_message_0", R.layout.holder_message);
      sKeys.put("layout/holder_message_chat_time_0", R.layout.holder_message_chat_time);
      sKeys.put("layout/holder_message_friend_0", R.layout.holder_message_friend);
      sKeys.put("layout/holder_message_friend_gift_0", R.layout.holder_message_friend_gift);
      sKeys.put("layout/holder_message_friend_image_0", R.layout.holder_message_friend_image);
      sKeys.put("layout/holder_message_friend_share_0", R.layout.holder_message_friend_share);
      sKeys.put("layout/holder_message_friend_vertical_0", R.layout.holder_message_friend_vertical);
      sKeys.put("layout/holder_message_friend_video_0", R.layout.holder_message_friend_video);
      sKeys.put("layout/holder_message_friend_video_vertical_0", R.layout.holder_message_friend_video_vertical);
      sKeys.put("layout/holder_message_interview_0", R.layout.holder_message_interview);
      sKeys.put("layout/holder_message_mine_0", R.layout.holder_message_mine);
      // The key carries two underscores before the 0 because the resource name ends in one. A
      // lookup with a single underscore returns null, and getLayoutId turns that into 0.
      sKeys.put("layout/holder_message_mine_gift__0", R.layout.holder_message_mine_gift_);
      sKeys.put("layout/holder_message_mine_image_0", R.layout.holder_message_mine_image);
      sKeys.put("layout/holder_message_mine_image_vertical_0", R.layout.holder_message_mine_image_vertical);
      sKeys.put("layout/holder_message_mine_locate_0", R.layout.holder_message_mine_locate);
      sKeys.put("layout/holder_message_mine_share_0", R.layout.holder_message_mine_share);
      sKeys.put("layout/holder_message_mine_video_0", R.layout.holder_message_mine_video);
      sKeys.put("layout/holder_message_mine_video_vertical_0", R.layout.holder_message_mine_video_vertical);
      sKeys.put("layout/holder_message_search_0", R.layout.holder_message_search);
      sKeys.put("layout/holder_order_class_0", R.layout.holder_order_class);
      sKeys.put("layout/holder_page_empty_0", R.layout.holder_page_empty);
      sKeys.put("layout/holder_photo_preview_0", R.layout.holder_photo_preview);
      sKeys.put("layout/holder_post_bottom_0", R.layout.holder_post_bottom);
      sKeys.put("layout/holder_post_head_0", R.layout.holder_post_head);
      sKeys.put("layout/holder_profile_info_0", R.layout.holder_profile_info);
      sKeys.put("layout/holder_ranking_0", R.layout.holder_ranking);
      sKeys.put("layout/holder_recommend_0", R.layout.holder_recommend);
      sKeys.put("layout/holder_reserve_record_0", R.layout.holder_reserve_record);
      sKeys.put("layout/holder_review_0", R.layout.holder_review);
      sKeys.put("layout/holder_search_0", R.layout.holder_search);
      sKeys.put("layout/holder_video_0", R.layout.holder_video);
      // The seven layout_ keys start here. Like the others, each has the form layout/ plus the
      // resource name plus _0.
      sKeys.put("layout/layout_chat_input_0", R.layout.layout_chat_input);
      sKeys.put("layout/layout_chat_no_friend_0", R.layout.layout_chat_no_friend);
      sKeys.put("layout/layout_comment_input_0", R.layout.layout_comment_input);
      sKeys.put("layout/layout_home_image_0", R.layout.layout_home_image);
      sKeys.put("layout/layout_home_multi_0", R.layout.layout_home_multi);
      sKeys.put("layout/layout_home_video_0", R.layout.layout_home_video);
      // The last entry, which brings the map to 137 keys, one for each internal id in the forward
      // table.
      sKeys.put("layout/layout_message_media_0", R.layout.layout_message_media);
    }
  }
}
