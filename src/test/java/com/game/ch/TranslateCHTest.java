/*
 * Checks the Chinese text lookup through getText and replaceHasNumber, plus the script checks
 * isNumber, isCNChar and removeEn. The expectations show the order getText follows: whole upgrade
 * sentences by prefix first, then loading, version and level texts, then the cleaned text against
 * fixed labels.
 */
package com.game.ch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TranslateCHTest {

    @Test
    public void upgradeSentencesAreTranslatedByPrefixBeforeCleanup() {
        // Only the first sentence carries its numbers into the translation; the rest keep the
        // numbers as written.
        assertEquals("在此处为用户放置升级信息，从 3 增加到 5", TranslateCH.getText("Place here upgrade info for user. Increase from 3 to 5"));
        assertEquals("增加攻击触手的数量 2 to 3", TranslateCH.getText("Increase the number of attack tentacles from 2 to 3"));
        assertEquals("<b>增加怒气持续时间</b> 5", TranslateCH.getText("<b>Increase rage duration from</b> 5"));
        assertEquals("增加生命最大值 100 to 120", TranslateCH.getText("Increase max health from 100 to 120"));
        assertEquals("增加捕捉速度 1 to 2", TranslateCH.getText("Increase your catching speed from 1 to 2"));
    }

    @Test
    public void cleanedTextIsMatchedAgainstTheLabels() {
        assertEquals("开始", TranslateCH.getText("<b>Play</b>\n"));
        assertEquals("枪", TranslateCH.getText("$    Guns"));
        // A label may map to a single space.
        assertEquals(" ", TranslateCH.getText("Skins"));
        assertEquals("选择技能", TranslateCH.getText("Select starting  Ability!"));
        // Text with no label comes back without tags or newline, with its inner double space kept.
        assertEquals("Hello  world", TranslateCH.getText("<i>Hello  world</i>\n"));
    }

    @Test
    public void loadingVersionAndNumbersComeBeforeTheLabels() {
        assertEquals("加载中 50%", TranslateCH.getText("Loading 50%"));
        // Version text maps to the empty string.
        assertEquals("", TranslateCH.getText("<b>Ver 1.0</b>"));
        assertEquals("第12关", TranslateCH.getText("Level 12\n"));
    }

    @Test
    public void numberTextsAreMatchedByTheirRest() {
        assertEquals("经验+20", TranslateCH.replaceHasNumber("+20 exp"));
        assertEquals("怒气+5", TranslateCH.replaceHasNumber("+5 rage"));
        assertEquals("女爵士10%杀死敌人", TranslateCH.replaceHasNumber("Dame 10% Kill Enemy"));
        assertEquals("治疗5%杀死敌人", TranslateCH.replaceHasNumber("Healing 5% Kill Enemy"));
        assertEquals("等级提升到7级！", TranslateCH.replaceHasNumber("You reach level 7 in this race!"));
        assertEquals("等级3", TranslateCH.replaceHasNumber("Lv.3"));
        // A space after the plus sign stops the match, so the text comes back unchanged.
        assertEquals("+ 20 exp", TranslateCH.replaceHasNumber("+ 20 exp"));
    }

    @Test
    public void scriptChecksDoAsTheirCommentsSay() {
        assertTrue(TranslateCH.isNumber("Lv.3"));
        assertFalse(TranslateCH.isNumber("Lv."));
        // A newline between prefix and number makes the check fail.
        assertFalse(TranslateCH.isNumber("Lv.\n3"));
        // Digits alone pass, Latin letters alone fail, and any Chinese character makes mixed text
        // pass.
        assertTrue(TranslateCH.isCNChar("123"));
        assertFalse(TranslateCH.isCNChar("Play"));
        assertTrue(TranslateCH.isCNChar("Play 开始"));
        assertEquals(" 3", TranslateCH.removeEn("<b>Go</b> 3"));
    }
}
