/*
 * Maps English UI text from the game to Chinese display strings and logs both input and output
 * through Logger. getText first handles upgrade-description phrases by replacing them in place. It
 * then normalizes the text by dropping $, markup tags, newlines and four-space runs, and sorts it
 * into loading text, version text, text with digits (sent to replaceHasNumber), and finally an
 * exact-match table. removeEn and isCNChar are separate helpers for stripping or detecting Latin
 * letters, and isCNChar falls back to a CJK Unicode-block scan. All members are static; getAppName
 * needs GameActivity.mActivity to be set.
 */
package com.game.ch;

import android.content.pm.PackageManager;

import com.game.app.GameActivity;
import com.game.app.Logger;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslateCH {

    /**
     * Removes markup tags first, so letters inside tag names vanish with the tags, then strips
     * Latin letters from what remains; for example, "<b>Lv</b>12" becomes "12".
     */
    public static String removeEn(String actualText){
        String withoutTags = actualText.replaceAll("</?[^>]+>", "");
        return withoutTags.replaceAll("[a-zA-Z-$]", "");
    }


    private static String[] diang = {".", "..", "..."};
    private static int index = 0;
    /**
     * Returns true at once when the string has no Latin letter at all, so "123" and "" both count.
     * Otherwise it is true only if at least one character lies in a CJK block: "Play" gives false
     * and "Play枪" gives true.
     */
    public static boolean isCNChar(String strName) {
        boolean noEn = !Pattern.compile("[a-zA-Z-$]").matcher(strName).find();
        if(noEn){
            return noEn;
        }
        return checkStringContainChinese(strName) ;
    }
    /**
     * Stops at the first CJK character found; an empty string yields false.
     */
    private static boolean checkStringContainChinese(String strName) {
        char[] charArray = strName.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            if (checkCharContainChinese(charArray[i])) {
                return true;
            }
        }
        return false;
    }

    private static boolean checkCharContainChinese(char c) {
        // Each char is classified by its own Unicode block, one UTF-16 unit at a time.
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        if (Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS == ub
                || Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS == ub
                || Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS == ub
                || Character.UnicodeBlock.CJK_RADICALS_SUPPLEMENT == ub
                || Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A == ub
                || Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B == ub
                ) {
            return true;
        }
        return false;
    }

    /**
     * Reads the label resource id from this package's info and resolves it through the activity's
     * resources. Returns an empty string if the package cannot be found.
     */
    private static String getAppName() {
        PackageManager packageManager = GameActivity.mActivity.getPackageManager();
        try {
            int id = packageManager.getPackageInfo(GameActivity.mActivity.getPackageName(), 0).applicationInfo.labelRes;
            return GameActivity.mActivity.getResources().getString(id);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Translates one UI string. The checks run in a fixed order and the first match wins, so the
     * phrase checks see the raw text while all later checks see cleaned text. Unmatched text comes
     * back cleaned but untranslated; for example, "<b>Hello</b>\n" returns "Hello".
     */
    public static String getText(String text){

        Logger.log("GameApp " +  text);
        String patternStr="";
        // Each phrase check uses contains plus replace, so the numbers and any text around the
        // phrase stay in place and only the matched phrase is swapped.
        if (text.contains("Place here upgrade info for user. Increase from")) {
            // replace acts on every occurrence, so each "to" left in the text, including one
            // inside a longer word, becomes the Chinese connector. For example, "Place here
            // upgrade info for user. Increase from 3 to 5" yields "在此处为用户放置升级信息，从 3 增加到 5".
            patternStr = text.replace("Place here upgrade info for user. Increase from", "在此处为用户放置升级信息，从").replace("to", "增加到");
            Logger.log("GameApp " +  patternStr);
            return patternStr;
        }
        else if(text.contains("Increase the number of attack tentacles from")){
            text = text.replace("Increase the number of attack tentacles from", "增加攻击触手的数量");
            Logger.log("GameApp " +  text);
            return text;
        }
        else if(text.contains("Increase rage duration from")){
            text = text.replace("Increase rage duration from", "增加怒气持续时间");
            Logger.log("GameApp " +  text);
            return text;
        }else if(text.contains("Increase max health from")){
            text = text.replace("Increase max health from", "增加生命最大值");
            Logger.log("GameApp " +  text);
            return text;
        }else if(text.contains("Increase your catching speed from")){
            text = text.replace("Increase your catching speed from", "增加捕捉速度");
            Logger.log("GameApp " +  text);
            return text;
        }

        // Cleanup runs in this order: drop every $, then markup tags, then newlines, then
        // four-space runs.
        String withoutDollar = text.replace("$", "");
        String withoutTags = withoutDollar.replaceAll("</?[^>]+>", "");
        String actualText = withoutTags.replaceAll("\n", "");
        // Each non-overlapping group of four spaces is removed, so a run of six spaces keeps two.
        actualText = actualText.replaceAll("    ", "");
        // Checked with contains, so surrounding text stays: "Loading..." returns "加载中...".
        if(actualText.contains("Loading")){
            return actualText.replace("Loading", "加载中");
        }else  if(actualText.contains("Ver ")){
            return  "";
        }else if(isNumber(actualText)) {
            return replaceHasNumber(actualText);
        }
        // These are exact, case-sensitive matches against the cleaned text. Some keys map to a
        // single space rather than an empty string, and several keys share one Chinese result.
        if("Guns".equals(actualText)){

            actualText = "枪";
        }else if("Play".equals(actualText)){
            actualText = "开始";
        }else if("Skins".equals(actualText)){
            actualText = " ";

        }else if("Tap and Swipe to control gun direction".equals(actualText)){
            actualText = "按住并滑动\n控制瞄准方向";
        }else if("Continue!".equals(actualText)){
            actualText = "点击继续";
        }else if("Loot in this race".equals(actualText)){
            actualText = "恭喜获得";
        }else if("More Reward".equals(actualText)){
            actualText = "更多奖励";
        }else if("VICTORY".equals(actualText)){
            actualText = "胜利";
        }else if("Select an Ability".equals(actualText) || "Select starting  Ability!".equals(actualText) || "Select a starting Ability!".equals(actualText)){
            actualText = "选择技能";
        } else if("Duo Bullet".equals(actualText)){
            actualText = "双倍子弹";
        }else if("Piercingshot".equals(actualText)){
            actualText = "穿孔射击";
        }else if("Death Bomb".equals(actualText)){
            actualText = "死亡炸弹";
        }else if("Diagonal Bullet".equals(actualText)){
            actualText = "三倍子弹";
        }else if("Attack Speed Boost".equals(actualText)){
            actualText = "攻击速度提升";
        }else if("Hp Boost".equals(actualText)){
            actualText = "血量提升";
        }else if("Heal".equals(actualText)){
            actualText = "治愈";
        }else if("Multishot".equals(actualText)){
            actualText = "多重射击";
        }else if("Bouncing Bullet".equals(actualText)){
            actualText = "弹跳子弹";
        }else if("Attack Boost".equals(actualText)){
            actualText = "攻击提升";
        }else if("Claim all".equals(actualText)){
            actualText = "全部领取";
        }else if("pause".equals(actualText)){
            actualText = "暂停";
        }else if("Music".equals(actualText)){
            actualText = "音乐";
        }else if("Sound".equals(actualText)){
            actualText = "音效";
        }else if("Active Ability".equals(actualText)){
            actualText = "拥有技能";
        }else if("Claim".equals(actualText)){
            actualText = "领取";
        }else if("Setting".equals(actualText)){
            actualText = "设置";
        }else if("Cannon".equals(actualText)){
            actualText = "大炮";
        }else if("Cannon Laucher".equals(actualText)){
            actualText = "火箭炮";
        }else if("GatlingGuns".equals(actualText)){
            actualText = "转管炮";
        }else if("Large Cannon".equals(actualText)){
            actualText = "加农炮";
        }else if("Galting".equals(actualText)){
            actualText = "镀锌";
        }else if("Reward".equals(actualText)){
            actualText = "奖励";
        }else if("Sheila".equals(actualText)){
            actualText = "希拉";
        }else if("Shasa".equals(actualText)){
            actualText = "沙萨";
        }else if("Use".equals(actualText)){
            actualText = "使用";
        }else if("Using".equals(actualText)){
            actualText = "使用中";
        }else if("Notice".equals(actualText)){
            actualText = "通知";
        }else if("Notice".equals(actualText)){
            actualText = "快来了！！！谢谢你，请再试一次！";
        }else if("Level Up!".equals(actualText)){
            actualText = "升级！";
        }else if("Next Station".equals(actualText)){
            actualText = "下一站";
        }else if("A gift from the Station!".equals(actualText)){
            actualText = "车站送的礼物！";
        }else if("Removeads".equals(actualText)){
            actualText =  " ";
        }else if("Exit level".equals(actualText) || "Exit Level".equals(actualText)){
            actualText =  "退出关卡";
        }else if("If you leave now,you will lose the lostyou have acquiredduring this race".equals(actualText)){
            actualText =  "如果你现在离开，\n你将失去在关卡\n中获得的奖励！";
        }else if("Cancel".equals(actualText)){
            actualText =  "取消";
        }else if("Exit".equals(actualText)){
            actualText =  "退出";
        }else if("REVIVAL".equals(actualText) || "REVIVE".equals(actualText)){
            actualText =  "复活";
        }else if("YOU DIED!".equals(actualText)){
            actualText =  "失败";
        }else if("Replay".equals(actualText)){
            actualText =  "重新开始";
        }else if("Lvl".equals(actualText)){
            actualText =  "等级";
        }else if("Find damage upgrade".equals(actualText)){
            actualText =  "伤害升级";
        }else if("upgrade".equals(actualText) || "Upgrades".equals(actualText)){
            actualText =  "升级";
        }else if("rage".equals(actualText)){
            actualText =  "怒气";
        }else if("Level".equals(actualText)){
            actualText =  "等级";
        }else if("MAX".equals(actualText)){
            actualText =  "满级";
        }else if("Rage Duration".equals(actualText)){
            actualText =  "怒气持续时间";
        }else if("Complete!".equals(actualText)){
            actualText =  "完成";
        }else if("evolve".equals(actualText)){
            actualText =  "进化";
        }else if("Use joystick to move".equals(actualText)){
            actualText =  "使用操纵杆移动";
        }else if("Catching Speed".equals(actualText)){
            actualText =  "捕捉速度";
        }else if("Catching Tentacles".equals(actualText)){
            actualText =  "捕捉触手";
        }else if("Booster".equals(actualText)){
            actualText =  "增益道具";
        }else if("Get for free".equals(actualText)){
            actualText =  "免费获取";
        }else if("Open at player level".equals(actualText)){
            actualText =  "玩家等级解锁条件";
        }else if("Eat and grow".equals(actualText)){
            actualText =  "进食并成长";
        }else if("CLAIM".equals(actualText)){
            actualText =  "领取";
        }else if("Health".equals(actualText)){
            actualText =  "生命值";
        }else if("Eat the boss".equals(actualText)){
            actualText =  "击败首领";
        }else if("Eat new enemy".equals(actualText)){
            actualText =  "消灭新怪物";
        }else if("Exit the room".equals(actualText)){
            actualText =  "离开房间";
        }
        // Logs the final string whether or not a table entry matched.
        Logger.log("GameApp " +  actualText);
        return actualText;
    }


    /**
     * Splits the text into its digits and its non-digit remainder, then picks a template by exact
     * match on the remainder. For example, "Lv.12" gives digits "12", remainder "Lv." and result
     * "等级12"; "Level 3" gives remainder "Level " and result "第3关".
     */
    public static String replaceHasNumber(String actualText){

        Pattern p = Pattern.compile("[^0-9]");
        Matcher m = p.matcher(actualText);
        //获取数字
        String digits = m.replaceAll("").trim();
        Logger.log("GameApp " +  actualText + " 数字" +  digits);

        Pattern p2 = Pattern.compile("\\d");
        Matcher m2 = p2.matcher(actualText);
        // The remainder keeps every space around the removed digits, so "+ 5 exp" becomes "+  exp"
        // with two spaces; only text shaped like "+5 exp" reaches the "+ exp" template.
        String rest = m2.replaceAll("");
        Logger.log("GameApp " +  actualText + " 非数字" +  rest);


        ArrayList<String> strings = new ArrayList<>();
        strings.add(rest);
        strings.add(digits);
        // Text that matches no template is returned as passed in, digits included.
        String result = actualText;
        if(strings.size() > 1){
            String item1 = strings.get(0);
            String item2 = strings.get(1);
            if("+ exp".equals(item1)){
                result = "经验" + "+" + item2;
            }else  if("+ rage".equals(item1)){
                result = "怒气" + "+" + item2;
            }else if("Level ".equals(item1)){
                result = "第" + item2 + "关";
            }else if("Dame % Kill Enemy".equals(item1)){
                result = "女爵士" + item2 + "%杀死敌人";
            }else if("Healing % Kill Enemy".equals(item1)){
                result = "治疗" + item2 + "%杀死敌人";
            }else if("You reach level  in this race!".equals(item1)){
               result = "等级提升到" + item2 + "级！" ;
            }else if("Lv.".equals(item1)){
                result = "等级" + item2;
            }
        }
        Logger.log("GameApp " +  result);
        return result;
    }
    public static boolean isNumber(String text) {

        // True when at least one digit appears anywhere. The . in the pattern does not match line
        // terminators, but getText strips newlines before calling it.
        return Pattern.compile(".*[0-9].*").matcher(text).matches() ;
    }
}
