/*
 * Fills the seven slot texts of LocalizedStrings with English wording in its constructor.
 */
package com.caltetor.client.android.banner;

/**
 * English texts for the localized strings.
 */
public final class EnglishStrings
   extends LocalizedStrings
{
   protected EnglishStrings()
   {
      this.slot1Text = "This is a Pollwise Question, not an ad.";
      this.slot6Text = "Pollwise measures real-time public sentiment.";
      this.slot7Text = "Find out more at www.pollwise.example.";
      
      this.slot2Text = "...you think:";
      this.slot3Text = "...other people think:";
      // {0} marks where a percentage number goes, and the literal % after it stays in the text.
      this.slot5Text = "you and {0}% of people";
      this.slot4Text = "other people ({0}%)";
   }
}
