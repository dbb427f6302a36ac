package org.brivinia.android.games.memorytrainer.level;

import android.content.Context;
import android.util.Log;

import java.util.Random;

import org.brivinia.android.games.memorytrainer.R;

/**
 * Memory workout that shows a short to-do list and then asks one question about one of its
 * sentences. The call order matters. getSentenceAt builds the list and picks the target sentence.
 * getQuestionForUser then fixes what is asked, and for buy sentences also picks the DON'T flag.
 * getOptions reads what both have set.
 */
public class TodoListWorkout extends Workout {
	
	/**
	 * The type field starts at 0, which matches none of these, so getQuestionForUser returns "?"
	 * until a sentence has been built.
	 */
	private static final int TYPE_MEET =1;
	private static final int TYPE_TALK = 2;
	private static final int TYPE_BUY = 3;
	private static final int TYPE_TELL = 4;
	
	/**
	 * Shared by every instance and seeded once, when the class is loaded.
	 */
	private static Random random = new Random(System.currentTimeMillis());
	
	/* things the user has to remember */
	private static final String[] NAMES = {"John","Susan","Henry","Michael","Helen","Patricia",
			"James","Linda","Chris","Jack","Emily","Lily","Grace","Zoe","Joshua"};
	
	private static final String[] PLACES = {"at the post office","in the supermarket",
			"at the office","at starbucks","in the mall","in the park","at the restaurant",
			"in the cafe","at the train station","at the tube station","at the airport",
			"at the harbour","at the beach","at the museum","in the library"};
	
	/**
	 * Each non-buy sentence takes one entry from NAMES and one from TIMES, plus one from PLACES,
	 * TALK_ABOUT or TELL_ABOUT. A buy sentence takes three ITEMS. The generators loop until they
	 * hit an unused entry, so a list must never need more entries than a pool holds.
	 */
	private static final String[] TIMES = {"in the morning","in the evening","before lunch",
			"tomorrow","after dinner","in the afternoon","after lunch","before dinner",
			"as soon as possible","on Saturday","on Monday","on Friday","on Tuesday",
			"on Sunday"};
	
	private static final String[] ITEMS = {"apples","bananas","cherries","grapes","kiwi",
			"lemons","plums","broccoli","corn","cucumbers","onions","potatoes","spinach",
			"sprouts","cereal","oatmeal","bacon","chicken","pork","steak","turkey","salmon",
			"tuna","ice cream","juice","pizza","waffles","diapers","wipes","cake mix","flour",
			"muffins","cookies","raisins","bread","rice","lasagna","pasta","beans","broth",
			"butter","cheese","eggs","milk","yogurt","basil","gravy mix","oregano","salt",
			"mustard","vinegar","coffee","tea","lemonade","cups","napkins","paper towels",
			"garbage bags","bleach","soap","sponges","dental floss","deodorant","lotion",
			"toothbrush","batteries","light bulbs"};
	
	/* we include some items which are never used in a sentence (as answer options)*/
	private static final String[] ITEMS_NEVER_USED = {"ham","oranges","carrots","shrimp",
		"sugar","yeast","popcorn","pudding"};
	
	private static final String[] TALK_ABOUT = {"the new project","the game","the election",
			"the weekend plans","my boss","the new show","the recipe","the loan","the flat",
			"the gas prices","the trip","the accident","our future","the meeting"};
	
	private static final String[] TELL_ABOUT = {"about last night","about the bonus",
			"to pick me up","to help me","the horse joke","to be careful","to apologize",
			"the good news","to wait for it","to stop by","to get flowers","to be patient",
			"to feed the dog","to water the plants"};
	
	/* additional settings */
	private int searchedForSentenceId = -1;
	private boolean searchedForSentenceItemNot = false;
	private long visibleDuration;
	/**
	 * Only < 1 versus >= 1 is tested. At 0 the time is left out of sentences and questions and is
	 * never asked; all higher values behave alike.
	 */
	private int complexityHint; //0 low, higher values add the time --> how much info
	/**
	 * Must be at least 1 before the first getSentenceAt call, because Random.nextInt(0) throws.
	 */
	private int numSentences; //number of meet\buy\talk\tell sentences
	
	/* data for the searched for sentence */
	private int searchedForSentenceType;
	private int searchedForSentenceName;
	private int searchedForSentencePlace;
	private int searchedForSentenceTime;
	private int searchedForSentenceTalkAbout;
	private int searchedForSentenceTellAbout;
	private int searchedForSentenceItem;
	
	/**
	 * 0 asks for the name, 1 for the place or topic, 2 for the time. For buy sentences it is
	 * instead the position of the asked item among all flagged usedItems, counted in ITEMS order.
	 */
	private int searchForSentencePart = -1;
	// --> which part of the searched for sentence is asked for in the question
	private String[] sentences; //storing the already used sentences, so we can always
	// call the public getSentenceAt() WITHOUT getting a new random sentence each time
	// --> so we can use the same sentence for the question AND for building the list
	
	//helper arrays for ensureing randomness / variance in the app/views
	private boolean[] usedNames;
	private boolean[] usedPlaces;
	private boolean[] usedItems;
	private boolean[] usedTimes;
	private boolean[] usedTalkAbout;
	private boolean[] usedTellAbout;
	
	/**
	 * Each flag array is sized to its word list and never cleared, so one instance yields exactly
	 * one list; a new list needs a new instance.
	 */
	public TodoListWorkout() {
		workoutId = WORKOUT_ID_TODO;

		usedNames = new boolean[NAMES.length];
		usedPlaces = new boolean[PLACES.length];
		usedItems = new boolean[ITEMS.length];
		usedTimes = new boolean[TIMES.length];
		usedTalkAbout = new boolean[TALK_ABOUT.length];
		usedTellAbout = new boolean[TELL_ABOUT.length];
	}
	
	/**
	 * The first call builds the whole list and later calls return the cached strings, so the
	 * question and options match what was shown. Ids outside 0..numSentences-1 yield "ERROR"
	 * instead of throwing.
	 */
	public String getSentenceAt(int id)
	{
		if (sentences == null)
		{
			sentences = new String[numSentences];
			//determine sentenceId, we will use on getQuestionForUser
			searchedForSentenceId = random.nextInt(numSentences);
			
			// The target slot is fixed before generation so its generator can record the words the
			// question will reuse.
			boolean isSearchedFor;
			for(int i=0; i< sentences.length; i++)
			{
				isSearchedFor = (i == searchedForSentenceId);
				// Each slot gets one of the four types independently with equal chance, so a list
				// may repeat a type, e.g. two buy sentences.
				int what = random.nextInt(4);
				if(what == 0) sentences[i] = getRandomMeetSentence(isSearchedFor);
				if(what == 1) sentences[i] = getRandomTalkSentence(isSearchedFor);
				if(what == 2) sentences[i] = getRandomBuySentence(isSearchedFor);
				if(what == 3) sentences[i] = getRandomTellSentence(isSearchedFor);
				
			}
		}

		if(id >= 0 && id < sentences.length)
				return sentences[id];
		else 
			return "ERROR";
	}

	/**
	 * Builds the question from the indexes recorded for the target sentence. For buy sentences
	 * every call picks the item and draws a fresh DON'T flag, so call this once and before
	 * getOptions.
	 */
	public String getQuestionForUser(){
		
		// build that question dynamically --> not just like {"firstName","secondName","thirdName"}
		if(searchedForSentenceType == TYPE_MEET)
		{
			if(searchForSentencePart == 0){
				// At low complexity the sentence has no time, so the question leaves it out as
				// well.
				if(complexityHint < 1) //low
				{
					return String.format("Whom are you supposed to meet %s?",
							PLACES[searchedForSentencePlace]);
				}
				else
				{
					return String.format("Whom are you supposed to meet %s %s?",
							PLACES[searchedForSentencePlace],
							TIMES[searchedForSentenceTime]);
				}
			}

			else if(searchForSentencePart == 1){
				if(complexityHint < 1) //low
				{
					return String.format("Where are you supposed to meet %s?",
							NAMES[searchedForSentenceName]);
				}
				else
				{
					return String.format("Where are you supposed to meet %s %s?",
							NAMES[searchedForSentenceName],
							TIMES[searchedForSentenceTime]);
				}
			}
			else if(searchForSentencePart == 2)
			{
				// complexityHint does not count for that --> we will always need the first 2
				return String.format("When are you supposed to meet %s %s?",
						NAMES[searchedForSentenceName],
						PLACES[searchedForSentencePlace]);
			}
		}
		
		if(searchedForSentenceType == TYPE_TALK){
			if(searchForSentencePart == 0){
				if(complexityHint < 1) //low
				{
					return String.format("With whom are you supposed to talk about %s?",
							TALK_ABOUT[searchedForSentenceTalkAbout]);
				}
				else
				{
					return String.format("With whom are you supposed to talk about %s %s?",
							TALK_ABOUT[searchedForSentenceTalkAbout],
							TIMES[searchedForSentenceTime]);
				}
			}

			else if(searchForSentencePart == 1){
				if(complexityHint < 1) //low
				{
					return String.format("What are you supposed to talk about with %s?",
							NAMES[searchedForSentenceName]);
				}
				else
				{
					return String.format("What are you supposed to talk about with %s %s?",
							NAMES[searchedForSentenceName],
							TIMES[searchedForSentenceTime]);
				}
			}
			else if(searchForSentencePart == 2)
			{
				// complexityHint does not count for that --> we will always need the first 2
				return String.format("When are you supposed to talk with %s about %s?",
						NAMES[searchedForSentenceName],
						TALK_ABOUT[searchedForSentenceTalkAbout]);
			}
		}
		
		if(searchedForSentenceType == TYPE_BUY){
			
			// pick the used item at position searchForSentencePart
			int count = 0;
			// Walks ITEMS in array order, not sentence order, so with two buy sentences the chosen
			// item can come from either one.
			for(int i=0; i< usedItems.length; i++)
			{
				if(usedItems[i])
				{
					if(count == searchForSentencePart)
					{
						searchedForSentenceItem = i;
						break;
					}
					else count++;
				}
			}
			// getOptions reads this flag to decide whether the answer comes from the listed or the
			// unlisted items.
			searchedForSentenceItemNot = random.nextBoolean();
			
			if(searchedForSentenceItemNot){
					return "Which of the following items you DON'T have to buy?";
			}

			else {
				return "Which of the following items you do have to buy?";
			}
		}

		if(searchedForSentenceType == TYPE_TELL){
			if(searchForSentencePart == 0){
				if(complexityHint < 1) //low
				{
					return String.format("Whom are you supposed to tell %s?",
							TELL_ABOUT[searchedForSentenceTellAbout]);
				}
				else
				{
					return String.format("Whom are you supposed to tell %s %s?",
							TELL_ABOUT[searchedForSentenceTellAbout],
							TIMES[searchedForSentenceTime]);
				}
			}

			else if(searchForSentencePart == 1){
				if(complexityHint < 1) //low
				{
					return String.format("What are you supposed to tell %s?",
							NAMES[searchedForSentenceName]);
				}
				else
				{
					return String.format("What are you supposed to tell %s %s?",
							NAMES[searchedForSentenceName],
							TIMES[searchedForSentenceTime]);
				}
			}
			else if(searchForSentencePart == 2)
			{
				// complexityHint does not count for that --> we will always need the first 2
				return String.format("When are you supposed to tell %s %s?",
						NAMES[searchedForSentenceName],
						TELL_ABOUT[searchedForSentenceTellAbout]);
			}
		}
		
		
		// Reached before any sentence is built, or when the part matches no branch.
		return "?";
	}
	
	/**
	 * Returns four choices: the correct answer always at index 0 and three distinct wrong ones at
	 * 1..3. getRandomStringExcept marks each pick in the shared used array, which keeps the answer
	 * out of the distractors.
	 */
	public String[] getOptions(){
		
		String[] toReturn = new String[4];
		
		if(searchedForSentenceType == TYPE_MEET)
		{
			if(searchForSentencePart == 0){
				
				// Marking the answer first keeps it out of the distractors. With 15 names, three
				// others always exist.
				boolean[] used = new boolean[NAMES.length];
				used[searchedForSentenceName] = true;
				toReturn[0] = NAMES[searchedForSentenceName];
				toReturn[1] = getRandomStringExcept(used,NAMES);
				toReturn[2] = getRandomStringExcept(used,NAMES);
				toReturn[3] = getRandomStringExcept(used,NAMES);
			}

			else if(searchForSentencePart ==1){
				boolean[] used = new boolean[PLACES.length];
				used[searchedForSentencePlace] = true;
				toReturn[0] = PLACES[searchedForSentencePlace];
				toReturn[1] = getRandomStringExcept(used,PLACES);
				toReturn[2] = getRandomStringExcept(used,PLACES);
				toReturn[3] = getRandomStringExcept(used,PLACES);
			}
			else if(searchForSentencePart == 2)
			{
				boolean[] used = new boolean[TIMES.length];
				used[searchedForSentenceTime] = true;
				toReturn[0] = TIMES[searchedForSentenceTime];
				toReturn[1] = getRandomStringExcept(used,TIMES);
				toReturn[2] = getRandomStringExcept(used,TIMES);
				toReturn[3] = getRandomStringExcept(used,TIMES);
			}
		}
		
		if(searchedForSentenceType == TYPE_TALK){
			if(searchForSentencePart == 0){
				
				boolean[] used = new boolean[NAMES.length];
				used[searchedForSentenceName] = true;
				toReturn[0] = NAMES[searchedForSentenceName];
				toReturn[1] = getRandomStringExcept(used,NAMES);
				toReturn[2] = getRandomStringExcept(used,NAMES);
				toReturn[3] = getRandomStringExcept(used,NAMES);
			}

			else if(searchForSentencePart ==1){
				boolean[] used = new boolean[TALK_ABOUT.length];
				used[searchedForSentenceTalkAbout] = true;
				toReturn[0] = TALK_ABOUT[searchedForSentenceTalkAbout];
				toReturn[1] = getRandomStringExcept(used,TALK_ABOUT);
				toReturn[2] = getRandomStringExcept(used,TALK_ABOUT);
				toReturn[3] = getRandomStringExcept(used,TALK_ABOUT);
			}
			else if(searchForSentencePart == 2)
			{
				boolean[] used = new boolean[TIMES.length];
				used[searchedForSentenceTime] = true;
				toReturn[0] = TIMES[searchedForSentenceTime];
				toReturn[1] = getRandomStringExcept(used,TIMES);
				toReturn[2] = getRandomStringExcept(used,TIMES);
				toReturn[3] = getRandomStringExcept(used,TIMES);
			}
		}
		
		if(searchedForSentenceType == TYPE_BUY){
			//important: always 4 answers
			
			if(searchedForSentenceItemNot)
			{
				Log.e("todolistworkout","finding not used ones");
				boolean[] used = new boolean[ITEMS.length];
				for(int i=0; i< used.length;i++)
				{
					// Inverted flags leave only listed items free, so the three wrong answers are
					// items that are on the list. The target buy sentence alone supplies three of
					// them.
					used[i] = !usedItems[i];
					if(!used[i]) Log.e("todlistworkout","setting "+ITEMS[i]+" to " + used[i]);
				}
				//find 3 options which are incorrect -> items in the list
				for(int i = 1; i < 4; i++)
				{
					String tmp = getRandomStringExcept(used, ITEMS);
					Log.e("todolistworkout","finding not used ones: "+ tmp);
					toReturn[i] = tmp;
				}
				
				//find 1 option (WHICH is not in the list)
				used = new boolean[ITEMS.length];
				// Now only unlisted items are free, so the answer is one the user does not have to
				// buy.
				for(int i=0; i< used.length;i++)
				{
					used[i] = usedItems[i];
				}
				String tmp = getRandomStringExcept(used,ITEMS);
				// ITEMS_NEVER_USED never appears in a sentence and gets a fresh all-free array, so
				// this draw always yields an entry.
				if(tmp == null) // we have used all ITEMS
				{
					used = new boolean[ITEMS_NEVER_USED.length];
					tmp =  getRandomStringExcept(used,ITEMS_NEVER_USED);				
				}
				
				toReturn[0] =  tmp;
				return toReturn;
			}
			else
			{
				boolean[] used = new boolean[ITEMS.length];

				// preventing that "getRandomStringExcept" returns the same string
				for(int i=0; i< used.length;i++)
				{
					// Copying the flags blocks the listed items, so the three wrong answers are
					// items not on the list.
					used[i] = usedItems[i];
				}
				//find 3 options which are incorrect -> not in the list
				for(int i = 1; i < 4; i++)
				{
					String tmp = getRandomStringExcept(used, ITEMS);
					if(tmp == null) // we have used all ITEMS
					{
						used = new boolean[ITEMS_NEVER_USED.length];
						tmp =  getRandomStringExcept(used,ITEMS_NEVER_USED);				
					}
					
					toReturn[i] = tmp;
				}
				
				//now find one option which is IN the list
				used = new boolean[ITEMS.length];
				
				for(int i=0; i< used.length;i++)
				{
					// Inverted again so only listed items are free; index 0 is an item that must
					// be bought.
					used[i] = !usedItems[i];
				}

				toReturn[0] = getRandomStringExcept(used,ITEMS);
				
				return toReturn;
			}
		}
		
		if(searchedForSentenceType == TYPE_TELL){
			if(searchForSentencePart == 0){
				
				boolean[] used = new boolean[NAMES.length];
				used[searchedForSentenceName] = true;
				toReturn[0] = NAMES[searchedForSentenceName];
				toReturn[1] = getRandomStringExcept(used,NAMES);
				toReturn[2] = getRandomStringExcept(used,NAMES);
				toReturn[3] = getRandomStringExcept(used,NAMES);
			}

			else if(searchForSentencePart ==1){
				boolean[] used = new boolean[TELL_ABOUT.length];
				used[searchedForSentenceTellAbout] = true;
				toReturn[0] = TELL_ABOUT[searchedForSentenceTellAbout];
				toReturn[1] = getRandomStringExcept(used,TELL_ABOUT);
				toReturn[2] = getRandomStringExcept(used,TELL_ABOUT);
				toReturn[3] = getRandomStringExcept(used,TELL_ABOUT);
			}
			else if(searchForSentencePart == 2)
			{
				boolean[] used = new boolean[TIMES.length];
				used[searchedForSentenceTime] = true;
				toReturn[0] = TIMES[searchedForSentenceTime];
				toReturn[1] = getRandomStringExcept(used,TIMES);
				toReturn[2] = getRandomStringExcept(used,TIMES);
				toReturn[3] = getRandomStringExcept(used,TIMES);
			}
		}
		
		return toReturn;
	}
	
	/**
	 * Searching for choose a string for our getOptions()
	 * @param used
	 * @return /null, if we couldnt find one
	 */
	private String getRandomStringExcept(boolean[] used, String[] possabilities){
		
		int randomPoss;
		
		// security -> not looping forever if our used arrays are full
		int tries=0;
		do
		{
			randomPoss = random.nextInt(possabilities.length);
			// Breaking before the loop condition keeps used[-1] from being read.
			if(++tries > 5)
			{
				randomPoss = -1;
				break;
			}
		}while(used[randomPoss]);
		
		//fall back -> stepping through the whole list and return the first (free)one
		if(randomPoss == -1) {
			for(int i=0; i<used.length;i++)
			{
				if(!used[i])
				{
					randomPoss = i;
					break;
				}
			}
		}
		if(randomPoss == -1)
			return null;
		else
		{
			used[randomPoss] = true;
			return possabilities[randomPoss];
		}
		
	}
	
	/* creates a "talk with X about THESE" - sentence
	 * and set up all the helper stuff, so that when the question is created,
	 * it can reuse the very same words*/
	private String getRandomTalkSentence(boolean theOneWeSearchFor)
	{
		/* choose a random name without using a name twice */
		int randomName;
		// Rejection sampling; this loops forever if every name is already flagged.
		do
		{
			randomName = random.nextInt(NAMES.length);
		}while(usedNames[randomName]);
		usedNames[randomName] = true;
		
		/* choose a random subject << what to talk about >> without using the same subject twice  */
		int randomTopic;
		do
		{
			randomTopic = random.nextInt(TALK_ABOUT.length);
		}while(usedTalkAbout[randomTopic]);
		usedTalkAbout[randomTopic] = true;
		
		/* choose a random time without using the same time twice */
		int randomTime;
		// A time is drawn and flagged even at low complexity, where it is not shown. So TIMES,
		// with 14 entries, caps non-buy sentences at 14.
		do
		{
			randomTime = random.nextInt(TIMES.length);
		}while(usedTimes[randomTime]);
		usedTimes[randomTime] = true;
		
		//for our question, which part of the sentence we are looking for?
		if(theOneWeSearchFor)
		{
			searchedForSentenceType = TYPE_TALK;
			searchedForSentenceName = randomName;
			searchedForSentenceTalkAbout = randomTopic;
			searchedForSentenceTime = randomTime;
			
			// Low complexity never asks part 2, because the time is not in the sentence.
			if(complexityHint < 1) // low
				searchForSentencePart = random.nextInt(2); //with or about?
			else //medium or high
				searchForSentencePart = random.nextInt(3); //with, about or when?
		}
		
		if(complexityHint < 1) //low -> less info to remember
			return String.format("talk with %s about %s",
				NAMES[randomName],
				TALK_ABOUT[randomTopic]);
		else // building that sentence with time
			return String.format("talk with %s about %s %s", 
					NAMES[randomName],
					TALK_ABOUT[randomTopic],
					TIMES[randomTime]);
	}
	
/**
 * Same scheme as the talk sentence, e.g. "tell Grace to stop by after lunch" when the time is
 * included.
 */
private String getRandomTellSentence(boolean theOneWeSearchFor)
{
	/* choose a random name without using a name twice */
	int randomName;
	do
	{
		randomName = random.nextInt(NAMES.length);
	}while(usedNames[randomName]);
	usedNames[randomName] = true;
	
	/* choose a random tell_about object << what to tell */
	int randomTopic;
	do
	{
		randomTopic = random.nextInt(TELL_ABOUT.length);
	}while(usedTellAbout[randomTopic]);
	usedTellAbout[randomTopic] = true;

	/* choose a random time without using the same time twice */
	int randomTime;
	do
	{
		randomTime = random.nextInt(TIMES.length);
	}while(usedTimes[randomTime]);
	usedTimes[randomTime] = true;
	
	//which part of our sentence are we looking for?
	if(theOneWeSearchFor)
	{
		searchedForSentenceType = TYPE_TELL;
		searchedForSentenceName= randomName;
		searchedForSentenceTellAbout = randomTopic;
		searchedForSentenceTime = randomTime;
	

		if(complexityHint < 1) // low
			searchForSentencePart = random.nextInt(2); //name or topic?
		else //medium or high
			searchForSentencePart = random.nextInt(3); //name, topic or time?
	}

	String result;	
	if(complexityHint < 1) //low -> less info to remember
		result = String.format("tell %s %s",NAMES[randomName], TELL_ABOUT[randomTopic]);
	else // building that sentence with time
		result =  String.format("tell %s %s %s",NAMES[randomName],
				TELL_ABOUT[randomTopic],TIMES[randomTime]);
	
	return result;
}

/**
 * Draws three distinct items, e.g. "buy apples, corn and milk". The flags stay set, so no item
 * appears in two buy sentences. No name or time is consumed.
 */
private String getRandomBuySentence(boolean theOneWeSearchFor)
{
	String toBuy = "buy ";
	// 3 items ofr buying has to be sufficient (otherwise we needed a comprehensive sentence
	// structuring)
	
	int randomItem;
	do
	{
		randomItem = random.nextInt(ITEMS.length);
	}while(usedItems[randomItem]);
	usedItems[randomItem] = true;
	toBuy+=ITEMS[randomItem];

	do
	{
		randomItem = random.nextInt(ITEMS.length);
	}while(usedItems[randomItem]);
	usedItems[randomItem] = true;
	toBuy+=", "+ITEMS[randomItem];
	
	do
	{
		randomItem = random.nextInt(ITEMS.length);
	}while(usedItems[randomItem]);
	usedItems[randomItem] = true;
	toBuy+=" and "+ITEMS[randomItem];
	
	if(theOneWeSearchFor)
	{
		searchedForSentenceType = TYPE_BUY;
		
		if(complexityHint < 1) // low
			searchForSentencePart = random.nextInt(3);
		else //medium or high
			searchForSentencePart = random.nextInt(4);
	}
	return toBuy;
}



/**
 * Same scheme as the talk sentence, e.g. "meet Helen at the beach", or "meet Helen at the beach on
 * Friday" when the time is included.
 */
private String getRandomMeetSentence(boolean theOneWeSearchFor)
{
	/* choose a random name without using a name twice */
	int randomName;
	do
	{
		randomName = random.nextInt(NAMES.length);
	}while(usedNames[randomName]);
	usedNames[randomName] = true;
	
	/* choose a random place without using a place twice */
	int randomPlace;
	do
	{
		randomPlace = random.nextInt(PLACES.length);
	}while(usedPlaces[randomPlace]);
	usedPlaces[randomPlace] = true;
	
	/* choose a random time without using a time twice */
	int randomTime;
	do
	{
		randomTime = random.nextInt(TIMES.length);
	}while(usedTimes[randomTime]);
	usedTimes[randomTime] = true;
	
	//which part of our sentence are we looking for?
	if(theOneWeSearchFor)
	{
		searchedForSentenceType = TYPE_MEET;
		searchedForSentenceName = randomName;
		searchedForSentencePlace = randomPlace;
		searchedForSentenceTime = randomTime;
		
		if(complexityHint < 1) // low
			searchForSentencePart = random.nextInt(2); //meet <whom>, meet at <where>
		else //medium or high
			searchForSentencePart = random.nextInt(3); //meet <whom>, <where> or <when>
	}
	
	
	if(complexityHint < 1) //low -> less info to remember
		return String.format("meet %s %s",
			NAMES[randomName],
			PLACES[randomPlace]);
	else // building that sentence with time
		return String.format("meet %s %s %s", 
				NAMES[randomName],
				PLACES[randomPlace],
				TIMES[randomTime]);

}
	
	public long getVisibleDuration() {
		return visibleDuration;
	}

	public void setVisibleDuration(long visibleDuration) {
		this.visibleDuration = visibleDuration;
	}
	
	@Override
	public int getIntroHeaderRessource() {
		return R.drawable.intro_header_todolist;
	}
	
	@Override
	public String getIntroIntentExtra()
	{
		return "todolist";
	}

	@Override
	public String getWorkoutTypeLabel(Context ctx) {
		return ctx.getString(R.string.workout_type_todolist_label);
	}
	
	public int getNumSentences() {
		return numSentences;
	}

	public void setNumSentences(int numSentences) {
		this.numSentences = numSentences;
	}

	public int getComplexityHint() {
		return complexityHint;
	}

	public void setComplexityHint(int complexityHint) {
		this.complexityHint = complexityHint;
	}
	

}
