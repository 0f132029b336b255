package com.elteria.module.game;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's wild-card (laizi) rules. Cards are coded as on the table: 0..51 are four suits of 13
 * ranks (rank = value % 13, 0 = 3 ... 11 = A, 12 = 2), 52 and 53 the jokers (ranks 13 and 14). Every
 * card of the laizi rank may stand for any rank but the jokers. A played card that stood in for
 * another rank carries it as GameCard packs it: 0xFF0000 | rank << 8 | value.
 * Type ids are LaiziCardSearcher.getCardType's: 1 single, 2 pair or pairs in a row, 3 triple or
 * triples in a row, 4 straight, 5 triple(s) with singles, 6 triple(s) with pairs, 8 four with two
 * singles, 10 four with two pairs, 13 the two jokers, 14 four of a kind, 15 five of a kind.
 */
public class LaiziAI
{
	public static LaiziCardsInfoData[] mTipCards;
	public static int mLastIdx = -1;
	private static LaiziAI instance;

	public static LaiziAI getInstance()
	{
		if (instance == null)
			instance = new LaiziAI();
		return instance;
	}

	/** The rank a card value plays as, reading a packed stand-in rank. */
	public static int rankOf(int value)
	{
		if ((value & 0xFF0000) == 0xFF0000)
			return (value >> 8) & 0xFF;
		int v = value % 54;
		// Jokers 52 and 53 become ranks 13 and 14, and 27 is rank 1. Values from 54 up are first
		// taken modulo 54.
		return v >= 52 ? v - 39 : v % 13;
	}

	/** The type of a play whose values already carry their stand-in ranks; 0 = no type. */
	public int getCardTypeLaizi(int[] cards)
	{
		return classify(ranksOf(cards))[0];
	}

	/**
	 * Checks the chosen cards (negative entries are left out) against the last play, trying every
	 * rank the laizi cards may stand for. first = 1, or no last play, means the trick is led.
	 * Returns the strongest legal reading, card by card, or null.
	 */
	public LaiziCardsInfoData[] checkTakeoutCard(int[] cards, int[] prev, int laizi, int first)
	{
		List<Integer> naturals = new ArrayList<Integer>();
		List<Integer> wilds = new ArrayList<Integer>();
		for (int value : cards)
		{
			if (value < 0)
				continue;
			// Packed values are never wild. They count as naturals at their packed rank.
			if (isWild(value, laizi))
				wilds.add(value);
			else
				naturals.add(value);
		}
		if (naturals.isEmpty() && wilds.isEmpty())
			return null;
		// An unreadable last play is type 0, and only bombs and the two jokers beat it.
		int[] last = first == 1 || prev == null || ranksOf(prev).length == 0 ? null : classify(ranksOf(prev));
		int[] targets = new int[wilds.size()];
		int[] best = null;
		int[] bestTargets = null;
		do
		{
			int[] ranks = new int[naturals.size() + targets.length];
			for (int i = 0; i < naturals.size(); i++)
				ranks[i] = rankOf(naturals.get(i));
			System.arraycopy(targets, 0, ranks, naturals.size(), targets.length);
			int[] play = classify(ranks);
			// A reading replaces the best only when it beats it. The highest key of the strongest
			// type wins, and ties keep the first reading.
			if (play[0] != 0 && beats(play, last) && (best == null || beats(play, best)))
			{
				best = play;
				// Cloned because nextTargets changes targets in place.
				bestTargets = targets.clone();
			}
		} while (nextTargets(targets));
		if (best == null)
			return null;
		// Naturals come first in input order, then the laizi cards with their chosen ranks.
		LaiziCardsInfoData[] result = new LaiziCardsInfoData[naturals.size() + wilds.size()];
		for (int i = 0; i < naturals.size(); i++)
			result[i] = info(naturals.get(i), rankOf(naturals.get(i)), 0);
		for (int i = 0; i < wilds.size(); i++)
			result[naturals.size() + i] = info(wilds.get(i), bestTargets[i], 0);
		return result;
	}

	/**
	 * The plays of the hand that beat prev (null or empty: every single), in a fixed order: the same
	 * type by rising rank (those without a laizi standing in first), then bombs, then the jokers. Returns the first one at or after
	 * startIdx, its lastIdx the position after it, or null when none is left.
	 */
	public LaiziCardsInfoData[] findTip(int[] hand, int[] prev, int laizi, int startIdx)
	{
		List<LaiziCardsInfoData[]> tips = new ArrayList<LaiziCardsInfoData[]>();
		// With no last play, every single from rank 0 up is offered, as if beating key -1.
		int[] last = prev == null || ranksOf(prev).length == 0 ? new int[] {1, -1, 1} : classify(ranksOf(prev));
		int type = last[0];
		int n = last[2];
		// After a bomb or an unreadable play, only bombs and the jokers are offered.
		if (type != 13 && type != 14 && type != 15 && type != 0)
		{
			// shape refuses keys the type can't take, so only singles reach the jokers.
			for (int key = last[1] + 1; key <= 14; key++)
				addTip(tips, hand, laizi, shape(type, n, key));
			// plays of natural cards first, the laizi kept for when they are needed
			List<LaiziCardsInfoData[]> withLaizi = new ArrayList<LaiziCardsInfoData[]>();
			// Walking backwards and inserting at 0 keeps the rising order among plays that use a
			// laizi.
			for (int i = tips.size() - 1; i >= 0; i--)
				if (usesLaizi(tips.get(i)))
					withLaizi.add(0, tips.remove(i));
			tips.addAll(withLaizi);
		}
		if (type != 13)
		{
			for (int size = 4; size <= 5; size++)
			{
				if (size == 4 && type == 15)
					continue;
				// Only a bomb of the last play's size must rank higher. After a four of rank 4,
				// fours start at 5 and fives at 0.
				int from = size == type - 10 ? last[1] + 1 : 0;
				for (int key = from; key <= 12; key++)
				{
					int[][] bomb = new int[15][];
					bomb[key] = new int[] {size};
					addTip(tips, hand, laizi, new int[][][] {bomb, {{0, 0}}});
				}
			}
			int[][] rocket = new int[15][];
			rocket[13] = new int[] {1};
			rocket[14] = new int[] {1};
			// take never fills ranks 13 and 14 with a laizi, so only the real jokers make this
			// play.
			addTip(tips, hand, laizi, new int[][][] {rocket, {{0, 0}}});
		}
		// The list is rebuilt on every call, and a negative startIdx counts as 0.
		for (int i = Math.max(startIdx, 0); i < tips.size(); i++)
		{
			LaiziCardsInfoData[] tip = tips.get(i);
			for (LaiziCardsInfoData card : tip)
				card.lastIdx = i + 1;
			return tip;
		}
		return null;
	}

	private static boolean usesLaizi(LaiziCardsInfoData[] tip)
	{
		for (LaiziCardsInfoData card : tip)
			if (card.islaizi == 1)
				return true;
		return false;
	}

	private static boolean isWild(int value, int laizi)
	{
		return laizi >= 0 && laizi < 13 && value >= 0 && value < 52 && value % 13 == laizi;
	}

	private static LaiziCardsInfoData info(int value, int rank, int lastIdx)
	{
		LaiziCardsInfoData data = new LaiziCardsInfoData();
		data.originallaizi = value;
		data.replacelaizi = rank;
		// This is 1 only for a suit card that plays as a rank other than its own.
		data.islaizi = value < 52 && value % 13 != rank ? 1 : 0;
		data.lastIdx = lastIdx;
		return data;
	}

	private static int[] ranksOf(int[] cards)
	{
		int count = 0;
		for (int value : cards)
			if (value >= 0)
				count++;
		int[] ranks = new int[count];
		count = 0;
		for (int value : cards)
			if (value >= 0)
				ranks[count++] = rankOf(value);
		return ranks;
	}

	/** Next non-decreasing choice of stand-in ranks 0..12; false after the last one. */
	private static boolean nextTargets(int[] targets)
	{
		int i = targets.length - 1;
		// With two laizi, {0,12} becomes {1,1}, and {12,12} is the last choice.
		while (i >= 0 && targets[i] == 12)
			i--;
		if (i < 0)
			return false;
		targets[i]++;
		for (int j = i + 1; j < targets.length; j++)
			targets[j] = targets[i];
		return true;
	}

	/** True when play beats last (null: nothing to beat). Plays are {type, key rank, card count}. */
	static boolean beats(int[] play, int[] last)
	{
		if (play[0] == 0)
			return false;
		if (last == null)
			return true;
		// Nothing beats the two jokers.
		if (last[0] == 13)
			return false;
		if (play[0] == 13)
			return true;
		boolean bomb = play[0] == 14 || play[0] == 15;
		boolean lastBomb = last[0] == 14 || last[0] == 15;
		// A bomb beats any non-bomb, and a non-bomb never beats a bomb.
		if (bomb != lastBomb)
			return bomb;
		if (bomb && play[0] != last[0])
			return play[0] == 15;
		// Otherwise type and card count must match and the key must be higher, so a pair can't
		// beat three pairs.
		return play[0] == last[0] && play[2] == last[2] && play[1] > last[1];
	}

	/** {type, key rank, card count} of a play given as ranks; type 0 when it has none. */
	static int[] classify(int[] ranks)
	{
		int n = ranks.length;
		int[] none = {0, 0, n};
		int[] count = new int[15];
		for (int rank : ranks)
			count[rank]++;
		if (n == 1)
			return new int[] {1, ranks[0], 1};
		if (n == 2 && count[13] == 1 && count[14] == 1)
			return new int[] {13, 14, 2};
		int top = 0;
		for (int r = 0; r < 15; r++)
			if (count[r] >= count[top])
				top = r;
		int most = count[top];
		// A play of two to five cards of one rank is a pair, a triple, a four (14) or a five (15).
		if (most == n && n > 0 && n <= 5)
			return new int[] {n == 2 ? 2 : n == 3 ? 3 : n == 4 ? 14 : 15, top, n};
		if (n == 4 && most == 3)
			return new int[] {5, top, n};
		if (n == 5 && most == 3 && isPairs(count, top, 1))
			return new int[] {6, top, n};
		// A four with a pair of another rank is not type 8.
		if (n == 6 && most == 4 && !isPairs(count, top, 1))
			return new int[] {8, top, n};
		// A second four counts as the two pairs.
		if (n == 8 && most == 4 && isPairs(count, top, 2))
			return new int[] {10, top, n};
		for (int width = 1; width <= 3; width++)
		{
			int min = width == 1 ? 5 : width == 2 ? 3 : 2;
			int high = run(count, width, n / width, true);
			if (n % width == 0 && n / width >= min && high >= 0)
				return new int[] {width == 1 ? 4 : width, high, n};
		}
		// The k cards left after k triples in a row may be anything.
		if (n % 4 == 0 && n >= 8)
		{
			int high = run(count, 3, n / 4, false);
			if (high >= 0)
				return new int[] {5, high, n};
		}
		// Only the highest run of k triples is tried, and the other 2k cards must make k pairs.
		if (n % 5 == 0 && n >= 10)
		{
			int k = n / 5;
			int high = run(count, 3, k, false);
			if (high >= 0)
			{
				int[] rest = count.clone();
				for (int r = high - k + 1; r <= high; r++)
					rest[r] -= 3;
				if (isPairs(rest, -1, k))
					return new int[] {6, high, n};
			}
		}
		return none;
	}

	/** True when the ranks other than skip make exactly pairs cards in pairs (a four counts twice). */
	private static boolean isPairs(int[] count, int skip, int pairs)
	{
		int found = 0;
		for (int r = 0; r < 15; r++)
		{
			if (r == skip || count[r] == 0)
				continue;
			if (count[r] % 2 != 0 || r >= 13)
				return false;
			found += count[r] / 2;
		}
		return found == pairs;
	}

	/**
	 * The highest rank of length ranks in a row, each held at least width times (exactly, with
	 * exact set), none above A; -1 when there is none.
	 */
	private static int run(int[] count, int width, int length, boolean exact)
	{
		// Runs end at A (11) at the highest, so 2s and jokers are never in one.
		for (int high = 11; high - length + 1 >= 0; high--)
		{
			boolean ok = true;
			for (int r = high - length + 1; r <= high && ok; r++)
				ok = exact ? count[r] == width : count[r] >= width;
			if (ok && exact)
			{
				int total = 0;
				for (int c : count)
					total += c;
				ok = total == width * length;
			}
			if (ok)
				return high;
		}
		return -1;
	}

	/**
	 * The cards a play of this type, size and key rank needs: [0] holds, per rank, the count
	 * needed; [1][0] = {wing cards, cards per wing}.
	 */
	private static int[][][] shape(int type, int n, int key)
	{
		int[][] main = new int[15][];
		int wings = 0;
		int wingSize = 1;
		int width;
		int length;
		switch (type)
		{
			case 1: width = 1; length = 1; break;
			case 2: width = 2; length = n / 2; break;
			case 3: width = 3; length = n / 3; break;
			case 4: width = 1; length = n; break;
			case 5: width = 3; length = n / 4; wings = length; break;
			case 6: width = 3; length = n / 5; wings = length; wingSize = 2; break;
			case 8: width = 4; length = 1; wings = 2; break;
			case 10: width = 4; length = 1; wings = 2; wingSize = 2; break;
			default: return null;
		}
		// Runs stop at A, must start at rank 0 or above, and only singles key on jokers. A
		// five-card straight keyed 3 would need rank -1.
		if (length > 1 && key > 11 || key - length + 1 < 0 || key > 12 && type != 1)
			return null;
		for (int r = key - length + 1; r <= key; r++)
			main[r] = new int[] {width};
		return new int[][][] {main, {{wings, wingSize}}};
	}

	/** Fills a shape from the hand, naturals first and laizi cards for what is short. */
	private static void addTip(List<LaiziCardsInfoData[]> tips, int[] hand, int laizi, int[][][] shape)
	{
		if (shape == null)
			return;
		// take removes cards from these lists, so each shape gets a fresh copy of the hand.
		List<Integer>[] naturals = byRank(hand, laizi);
		List<Integer> wilds = new ArrayList<Integer>();
		for (int value : hand)
			if (isWild(value, laizi))
				wilds.add(value);
		List<LaiziCardsInfoData> tip = new ArrayList<LaiziCardsInfoData>();
		boolean[] used = new boolean[15];
		for (int r = 0; r < 15; r++)
		{
			if (shape[0][r] == null)
				continue;
			used[r] = true;
			if (!take(tip, naturals, wilds, r, shape[0][r][0]))
				return;
		}
		int wings = shape[1][0][0];
		int wingSize = shape[1][0][1];
		// Pass 0 takes wings only from ranks with enough naturals. Pass 1 lets the laizi fill the
		// rest.
		for (int pass = 0; pass < 2 && wings > 0; pass++)
		{
			for (int r = 0; r < 15 && wings > 0; r++)
			{
				// Main ranks and ranks already used are skipped, and pair wings skip the jokers.
				if (used[r] || r >= 13 && wingSize == 2)
					continue;
				int have = naturals[r].size() + (pass == 0 ? 0 : wilds.size());
				if (have >= wingSize && (pass == 1 || naturals[r].size() >= wingSize))
				{
					used[r] = true;
					take(tip, naturals, wilds, r, wingSize);
					wings--;
				}
			}
		}
		if (wings > 0)
			return;
		tips.add(tip.toArray(new LaiziCardsInfoData[tip.size()]));
	}

	@SuppressWarnings("unchecked")
	private static List<Integer>[] byRank(int[] hand, int laizi)
	{
		List<Integer>[] naturals = new List[15];
		for (int r = 0; r < 15; r++)
			naturals[r] = new ArrayList<Integer>();
		for (int value : hand)
			if (value >= 0 && !isWild(value, laizi))
				naturals[rankOf(value)].add(value);
		return naturals;
	}

	private static boolean take(List<LaiziCardsInfoData> tip, List<Integer>[] naturals, List<Integer> wilds, int rank, int need)
	{
		// On false some cards may already be in tip, and addTip then drops the whole tip.
		for (; need > 0 && !naturals[rank].isEmpty(); need--)
			tip.add(info(naturals[rank].remove(0), rank, 0));
		if (need > wilds.size() || need > 0 && rank >= 13)
			return false;
		for (; need > 0; need--)
			tip.add(info(wilds.remove(0), rank, 0));
		return true;
	}
}
