/*
 * Finds and suggests hand plays that beat the previous play, and checks plays the player picks, in
 * two ways. The plain path classifies the previous cards with getCardType and scans the sorted
 * hand copies in m_pMyCard with pattern helpers that set each card's selected flag. addSearchEntry
 * turns each marked set into a result entry, and popupSearchCards raises one entry's cards in the
 * room's hand per call, cycling through them. The laizi path sends card values to LaiziAI and
 * keeps its answers in LaiziAI.mTipCards and LaiziAI.mLastIdx for popupSearchLaiziCards. The
 * selected flags are the channel between the markers and addSearchEntry, so they must hold exactly
 * one candidate when an entry is taken. initHandCards and loadHandCards fill m_pMyCard before any
 * search, and search rebuilds its list only after resetSearch.
 */
package unnamed;

import com.elteria.module.game.LaiziAI;
import com.elteria.module.game.LaiziCardsInfoData;

public class LaiziCardSearcher
{
    /**
     * Single shared instance, created on the first getInstance call; all search state below lives
     * on it, so every caller sees the same hand and results.
     */
    private static LaiziCardSearcher inst = null;
    public static int nInitID = 0;
    /**
     * Number of filled entries in m_pSearchResult; search resets it to 0 when rebuilding and
     * addSearchEntry never lets it pass 17.
     */
    protected int m_nSearch;
    /**
     * Count of valid cards at the front of m_pMyCard, set by loadHandCards; the scans here stop at
     * it rather than at the array length.
     */
    protected int m_nMyCardNum;
    /**
     * Index of the entry popupSearchCards shows next; a rebuild leaves it at 0, and each popup
     * call advances it and wraps to 0 at m_nSearch.
     */
    protected int m_nCurSearch;
    /**
     * The searcher's own card objects for the hand, sized by initHandCards and filled by
     * loadHandCards; their selected flags carry the current candidate from the marker helpers to
     * addSearchEntry.
     */
    protected GameCard[] m_pMyCard;
    /**
     * The previous play that must be beaten, 20 slots from initCompareCards, of which
     * m_nCompareNum are in use; getCardType sorts it in place during search.
     */
    protected GameCard[] m_pCompareCard;
    protected int m_nCompareNum;
    /**
     * When true the next search call rebuilds all results; resetSearch sets it and search clears
     * it, so calls without a reset in between reuse the old entries.
     */
    protected boolean m_bIsBackTrack;
    /**
     * Up to 17 candidate plays, each with the sort key addSearchEntry gave it; created lazily by
     * addSearchEntry or resetSearch and dropped by releaseSearchResult.
     */
    protected CardArray[] m_pSearchResult;
    /**
     * Scratch buffer of 20 cards that checkTakeCard fills from the values it is given.
     */
    private GameCard[] m_pSameCard;

    public static LaiziCardSearcher getInstance()
    {
        if (null == LaiziCardSearcher.inst) {
            LaiziCardSearcher.inst = new LaiziCardSearcher();
        }
        return LaiziCardSearcher.inst;
    }
    
    /**
     * Drops every selected flag in the valid part of the hand; it runs before marking and after a
     * failed match so no stray marks reach addSearchEntry.
     */
    private void clearMarks() {
        for (int i = 0; i < this.m_nMyCardNum; i++) {
            if (this.m_pMyCard[i] != null) {
                this.m_pMyCard[i].selected = false;
            }
        }
    }
    
    // Marks the run of cards with the given rank starting at n; returns its length, or 0 if shorter than n3.
    private int markGroupOfValue(final int n, final int cardRank, final int n3) {
        final int nMyCardNum = this.m_nMyCardNum;
        int i;
        for (i = n; i < nMyCardNum && this.m_pMyCard[i].rank == cardRank; ++i) {
        }
        // A run shorter than n3 returns before touching any marks, so marks from earlier steps
        // survive a failed probe.
        if (i - n < n3) {
            return 0;
        }
        // Only a long enough run wipes the old marks, so afterwards the selection holds this run
        // alone. Example: ranks 5,5,5,5,7 with n = 0, rank 5 and n3 = 4 mark indices 0 to 3 and
        // return 4; with n3 = 5 they return 0.
        this.clearMarks();
        int j;
        for (j = n; j < nMyCardNum && this.m_pMyCard[j].rank == cardRank; ++j) {
            this.m_pMyCard[j].selected = true;
        }
        return j - n;
    }
    
    /**
     * Marks a chain of n2 groups of n3 equal cards whose ranks run down from n to n - n2 + 1, one
     * slot of array per rank, and reports whether every slot was filled. Rank 12 never joins a
     * chain. Marks made before the call are kept, so callers clear first; on failure all marks are
     * cleared. Example: n = 7, n2 = 3, n3 = 2 needs pairs of ranks 7, 6 and 5; without a pair of
     * 6, slot 1 stays false and the result is false.
     */
    private boolean markStraight(final int n, final int n2, final int n3) {
        // A chain reaching below rank 0 cannot exist, for example n = 1 with n2 = 3.
        if (n - n2 + 1 < 0) {
            return false;
        }
        final boolean[] array = new boolean[17];
        for (int i = 0; i < n2; ++i) {
            array[i] = false;
        }
        int n4 = 0;
        int n5 = 0;
        int j = 0;
        // j stops n3 - 1 cards before the end so the look-ahead at j + k + 1 stays inside the
        // hand.
        while (j < this.m_nMyCardNum - n3 + 1) {
            int k = 0;
            n4 = 0;
            // Checks that the n3 cards from j share j's rank; n4 becomes 1 at the first difference
            // and the scan moves on by one card.
            while (k < n3 - 1) {
                if (this.m_pMyCard[j].rank != this.m_pMyCard[j + k + 1].rank) {
                    n4 = 1;
                    break;
                }
                ++k;
            }
            if (0 == n4) {
                n5 = n - this.m_pMyCard[j].rank;
                // A group of rank 12 is stepped over and fills no slot.
                if (this.m_pMyCard[j].rank == 12) {
                    j += n3;
                }
                else {
                    // Only ranks inside the chain window fill a slot, and only the first n3 cards
                    // of a larger group are marked.
                    if (n5 >= 0 && n5 < n2) {
                        array[n5] = true;
                        int l = 0;
                        while (l < n3) {
                            this.m_pMyCard[j + l].selected = true;
                            ++l;
                        }
                    }
                    final int rank = this.m_pMyCard[j].rank;
                    // Skips the rest of this rank, so each rank fills at most one slot.
                    while (j < this.m_nMyCardNum && this.m_pMyCard[j].rank == rank) {
                        ++j;
                    }
                    continue;
                }
            }
            else {
                ++j;
            }
        }
        // An empty slot means a missing rank; all marks are wiped so no partial chain reaches
        // addSearchEntry.
        for (int rank2 = 0; rank2 < n2; ++rank2) {
            if (!array[rank2]) {
                this.clearMarks();
                return false;
            }
        }
        return true;
    }
    
    /**
     * Tells whether groups of n2 cards, read at every n2-th index from 0, have ranks falling by
     * exactly one from array[0]. With n3 == 0 it walks the first n cards; with n3 > 0 it checks
     * exactly n3 groups whatever n is; a negative n3 gives false. Example: ranks 8,8,7,7,6,6 with
     * n = 6 and n2 = 2 read 8, 7, 6 and return true; 8,8,6,6 fails at the second group.
     */
    private boolean isConsecutive(final GameCard[] array, final int n, final int n2, final int n3) {
        boolean b = true;
        int i = 0;
        final int rank = array[0].rank;
        if (n3 == 0) {
            int n4 = 0;
            while (i < n) {
                if (array[i].rank != rank - n4 && i != n) {
                    b = false;
                    break;
                }
                ++n4;
                i += n2;
            }
        }
        else if (n3 > 0) {
            int j = 0;
            while (j < n3) {
                if (array[i].rank != rank - j) {
                    b = false;
                    break;
                }
                ++j;
                i += n2;
            }
        }
        else {
            b = false;
        }
        return b;
    }
    
    /**
     * Counts the leading groups of n2 equal ranks, stopping at the first position that does not
     * start such a group. A group of rank 12 in that prefix makes the whole count 0, which keeps
     * rank 12 out of pair and triple straights. Example: ranks 9,9,9,8,8,8,4,3 with n2 = 3 count
     * 2.
     */
    private int countGroups(final GameCard[] array, final int n, final int n2) {
        int i = 0;
        int n3 = 0;
        while (i < n) {
            if (!isSameCard(array, i, n2)) {
                break;
            }
            if (array[i].rank == 12) {
                n3 = 0;
                break;
            }
            i += n2;
            ++n3;
        }
        return n3;
    }
    
    /**
     * Runs the same chain test as isConsecutive, and for each group also copies the values of
     * three cards from the group's start into array2, in order. Three values are copied per group
     * whatever n2 is, which fits triple chains with n a multiple of 3. When array2 is null a local
     * array takes the values and only the boolean reaches the caller.
     */
    private boolean fillSequenceCards(final GameCard[] array, final int n, final int n2, final int n3, int[] array2) {
        boolean b = true;
        int pos = 0;
        int nIndex = 0;
        final int rank = array[0].rank;
        if (null == array2) {
            array2 = new int[n];
        }
        if (n3 == 0) {
            int index = 0;
            while (pos < n) {
                if (array[pos].rank != rank - index && pos != n) {
                    b = false;
                    break;
                }
                // nIndex < n keeps the writes inside an array of n slots; with n a multiple of 3
                // the +1 and +2 writes stay in range too.
                if (nIndex < n) {
                    array2[nIndex] = array[pos].value;
                    array2[nIndex + 1] = array[pos + 1].value;
                    array2[nIndex + 2] = array[pos + 2].value;
                    nIndex += 3;
                }
                ++index;
                pos += n2;
            }
        }
        else if (n3 > 0) {
            int j = 0;
            while (j < n3) {
                if (array[pos].rank != rank - j) {
                    b = false;
                    break;
                }
                if (nIndex < n) {
                    array2[nIndex] = array[pos].value;
                    array2[nIndex + 1] = array[pos + 1].value;
                    array2[nIndex + 2] = array[pos + 2].value;
                    nIndex += 3;
                }
                ++j;
                pos += n2;
            }
        }
        else {
            b = false;
        }
        return b;
    }
    
    /**
     * Tests whether the n4 cards from index n all have rank n2 (card n itself is not read, so
     * callers pass its own rank) and says how to go on: 0 means no such group or n3 is 0; 1 means
     * n3 is 1 and the group is now marked; any other value is n3, meaning the group exists and the
     * caller must mark a chain of n3 groups. Marks are cleared whenever the group exists. n + n4 -
     * 1 must stay below m_nMyCardNum.
     */
    private int checkSameRank(final int n, final int n2, final int n3, final int n4) {
        int n5 = 1;
        boolean b = false;
        for (int i = 1; i < n4; ++i) {
            if (this.m_pMyCard[n + i].rank != n2) {
                b = true;
            }
        }
        if (b) {
            n5 = 0;
        }
        else {
            this.clearMarks();
            if (n3 == 1) {
                for (int j = 0; j < n4; ++j) {
                    this.m_pMyCard[n + j].selected = true;
                }
            }
            else {
                n5 = n3;
            }
        }
        return n5;
    }
    
    /**
     * Adds one entry, keyed by rank, for each rank above array[0]'s rank that has at least n2
     * equal cards; markGroupOfValue marks the whole run, so a rank with more than n2 cards is
     * entered with all of them. search uses it for previous plays of types 15 to 18 with n2 from 5
     * to 8.
     */
    private void searchAboveLast(final GameCard[] array, final int n, final int n2) {
        int j;
        // i stops once fewer than n2 cards remain, because a group starting later could not hold n2 cards.
        for (int i = 0; i <= n - n2; i = j) {
            j = i;
            final int rank = this.m_pMyCard[i].rank;
            // A low rank or a short run moves on by one card; a taken rank skips its whole run so
            // it is entered only once.
            if (rank <= array[0].rank || this.markGroupOfValue(j, rank, n2) <= 0) {
                ++j;
            }
            else {
                this.addSearchEntry(rank);
                while (j < n && this.m_pMyCard[j].rank == rank) {
                    ++j;
                }
            }
        }
    }
    
    /**
     * Copies the selected hand cards, in hand order, into the next free result entry with n as its
     * sort key. It does nothing and returns false when 17 entries already exist or no card is
     * selected. search passes the rank for ordinary plays, count * 100 + rank for runs of four or
     * more, and 1000 for the two jokers.
     */
    private boolean addSearchEntry(final int n) {
        boolean b = false;
        int n2 = 0;
        DebugLog.log("[AddSearch].nWeight=" + n);
        if (this.m_nSearch < 17) {
            int n3 = 0;
            for (int i = 0; i < this.m_nMyCardNum; ++i) {
                if (this.m_pMyCard[i].selected) {
                    ++n3;
                }
            }
            if (n3 != 0) {
                // All 17 entries are created together on first use; later calls only refill them.
                if (null == this.m_pSearchResult) {
                    this.m_pSearchResult = new CardArray[17];
                    for (int j = 0; j < 17; ++j) {
                        this.m_pSearchResult[j] = new CardArray();
                    }
                }
                // slot records how many cards the entry holds; popupSearchCards reads exactly that
                // many.
                this.m_pSearchResult[this.m_nSearch].allocate(n3);
                this.m_pSearchResult[this.m_nSearch].slot = n3;
                this.m_pSearchResult[this.m_nSearch].sortKey = n;
                for (int k = 0; k < this.m_nMyCardNum; ++k) {
                    if (this.m_pMyCard[k].selected) {
                        this.m_pSearchResult[this.m_nSearch].insertCard(n2, this.m_pMyCard[k]);
                        ++n2;
                    }
                }
                ++this.m_nSearch;
                b = true;
                DebugLog.log("[AddSearch]" + n2 + "/" + this.m_nSearch);
            }
        }
        return b;
    }
    
    /**
     * Returns a positive number when the first set beats the second, judged by the types
     * getCardType gives, which also sorts both arrays. Same type: ranked types compare the first
     * cards' ranks only when the counts match, otherwise the result stays -1; types 0 and 13 give
     * 0. Different types: 13 beats all, 14 beats anything below 13, 15 to 18 beat any lower type,
     * 13 included, and 9 against 8 compares first ranks. Example: five equal cards against four
     * give 1, the reverse -1.
     */
    private int compareCards(final GameCard[] array, final int n, final GameCard[] array2, final int n2) {
        int n3 = -1;
        final int n4 = this.getCardType(array, n);
        final int n5 = this.getCardType(array2, n2);
        DebugLog.log("[CompareCard]" + n4 + "/" + n5);
        if (n4 == n5) {
            switch (n4) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18: {
                    // Counts must match, so a six-card pair straight never compares with a single
                    // pair although both are type 2.
                    if (n == n2) {
                        n3 = array[0].rank - array2[0].rank;
                        break;
                    }
                    break;
                }
                default: {
                    n3 = 0;
                    break;
                }
            }
        }
        else if (n4 == 13) {
            n3 = 1;
        }
        else if (n4 == 14 && n5 < 13) {
            n3 = 1;
        }
        else if (n4 == 9 && n5 == 8) {
            n3 = array[0].rank - array2[0].rank;
        }
        else if (n4 == 18 && n4 > n5) {
            n3 = 1;
        }
        else if (n4 == 17 && n4 > n5) {
            n3 = 1;
        }
        else if (n4 == 16 && n4 > n5) {
            n3 = 1;
        }
        else if (n4 == 15 && n4 > n5) {
            n3 = 1;
        }
        else if (n4 == 14 && n4 > n5 && n5 != 13) {
            n3 = 1;
        }
        return n3;
    }

    /**
     * Decides through checkSameRank whether a pair, or a chain of n3 pairs topped by rank n2,
     * starts at index n, leaving its cards marked on success. Example: a previous six-card pair
     * straight gives n3 = 3, so markStraight looks for pairs of n2, n2 - 1 and n2 - 2.
     */
    private boolean checkPairPattern(final int n, final int n2, final int n3) {
        int b = 1;
        b = this.checkSameRank(n, n2, n3, 2);
        boolean b2 = false;
        if (b == 0) {
            b2 = false;
        }
        else if (1 == b) {
            b2 = true;
        }
        else {
            b2 = this.markStraight(n2, n3, 2);
        }
        return b2;
    }

    /**
     * Marks one card per rank for a straight of n2 ranks running down from rank i and reports
     * whether every rank was found. Rank 12 and jokers are skipped, and with n3 == -1, the value
     * search passes, the rest of a rank is skipped after its first card. Example: i = 9, n2 = 5
     * over ranks 9,8,8,7,6,5,3 marks the 9, the first 8, the 7, 6 and 5; the 3 lies outside the
     * window.
     */
    private boolean markSingleRuns(final int n, final int i, final int n2, final int n3) {
        // A straight cannot reach below rank 0.
        if (i - n2 + 1 < 0) {
            return false;
        }
        this.clearMarks();
        final boolean[] array = new boolean[17];
        for (int j = 0; j < n2; ++j) {
            array[j] = false;
        }
        final int nMyCardNum = this.m_nMyCardNum;
        int k = 0;
        while (k < nMyCardNum) {
            if (12 == this.m_pMyCard[k].rank || this.m_pMyCard[k].suit >= 52) {
                ++k;
            }
            else {
                int n4 = i - this.m_pMyCard[k].rank;
                if (n4 >= 0 && n4 < n2) {
                    array[n4] = true;
                    this.m_pMyCard[k].selected = true;
                }
                final int rank = this.m_pMyCard[k].rank;
                if (n3 == -1) {
                    while (k < nMyCardNum && this.m_pMyCard[k].rank == rank) {
                        ++k;
                    }
                }
                else {
                    ++k;
                }
            }
        }
        // A missing rank clears all marks, so the caller gets false with nothing selected.
        for (int l = 0; l < n2; ++l) {
            if (!array[l]) {
                this.clearMarks();
                return false;
            }
        }
        return true;
    }


    /**
     * Works like checkPairPattern with triples: one triple of rank n2 at index n, or a chain of n3
     * triples found by markStraight.
     */
    private boolean checkTriplePattern(final int n, final int n2, final int n3) {
        int b = 1;
        b = this.checkSameRank(n, n2, n3, 3);
        boolean b2 = false;
        if (b == 0) {
            b2 = false;
        }
        else if (1 == b) {
            b2 = true;
        }
        else {
            b2 = this.markStraight(n2, n3, 3);
        }
        return b2;
    }

    /**
     * Marks a triple, or a chain of n3 triples, plus one extra unselected card per triple; when
     * too few cards are left all marks are cleared and false is returned.
     */
    private boolean checkTripleWithSingle(final int n, final int n2, final int n3) {
        final int b = this.checkSameRank(n, n2, n3, 3);
        if (b == 0) {
            return false;
        }
        if (1 == b) {
            // Scanning from the end takes the last unselected card in hand order as the extra.
            for (int i = this.m_nMyCardNum - 1; i >= 0; --i) {
                if (!this.m_pMyCard[i].selected) {
                    this.m_pMyCard[i].selected = true;
                    return true;
                }
            }
            this.clearMarks();
            return false;
        }
        // For a chain, markStraight has marked the triples and exactly n3 extras are then needed;
        // an eight-card previous play gives n3 = 2 and two extras.
        if (this.markStraight(n2, n3, 3)) {
            int count = 0;
            for (int i = this.m_nMyCardNum - 1; i >= 0; --i) {
                if (!this.m_pMyCard[i].selected) {
                    ++count;
                    this.m_pMyCard[i].selected = true;
                    if (count == n3) {
                        break;
                    }
                }
            }
            if (count == n3) {
                return true;
            }
            this.clearMarks();
            return false;
        }
        return false;
    }

    /**
     * True when any of the first n cards has a suit value of 52 or more, the joker test used
     * throughout.
     */
    private boolean hasJoker(final GameCard[] array, final int n) {
        boolean b = false;
        for (int i = 0; i < n; ++i) {
            if (array[i].suit >= 52) {
                b = true;
                break;
            }
        }
        return b;
    }

    /**
     * Marks a triple, or a chain of n3 triples, plus one pair per triple. A pair is two adjacent
     * unselected cards of equal rank, found scanning from the end of the hand, so four unmarked
     * equal cards can yield two pairs of the same rank.
     */
    private boolean checkTripleWithPair(final int n, final int n2, final int n3) {
        final int b = this.checkSameRank(n, n2, n3, 3);
        if (b != 0) {
            if (1 == b) {
                // i stops at 1 because each step also reads card i - 1.
                for (int i = this.m_nMyCardNum - 1; i > 0; --i) {
                    if (!this.m_pMyCard[i].selected && !this.m_pMyCard[i - 1].selected
                            && this.m_pMyCard[i].rank == this.m_pMyCard[i - 1].rank) {
                        this.m_pMyCard[i].selected = true;
                        this.m_pMyCard[i - 1].selected = true;
                        return true;
                    }
                }
                this.clearMarks();
                return false;
            }
            if (this.markStraight(n2, n3, 3)) {
                final int[] ranks = new int[n3];
                int count = 0;
                for (int i = this.m_nMyCardNum - 1; i > 0; --i) {
                    if (!this.m_pMyCard[i].selected && !this.m_pMyCard[i - 1].selected
                            && this.m_pMyCard[i].rank == this.m_pMyCard[i - 1].rank) {
                        this.m_pMyCard[i].selected = true;
                        this.m_pMyCard[i - 1].selected = true;
                        ranks[count] = this.m_pMyCard[i].rank;
                        if (++count == n3) {
                            break;
                        }
                    }
                }
                if (count == n3) {
                    // Reject when two of the picked pairs share a rank
                    for (int j = 0; j + 1 < ranks.length; j += 2) {
                        if (ranks[j] == ranks[j + 1]) {
                            this.clearMarks();
                            return false;
                        }
                    }
                    return true;
                }
                this.clearMarks();
                return false;
            }
        }
        return false;
    }

    /**
     * True when any of the first n cards has rank 12, which getCardName labels 2.
     */
    private boolean containsTwo(final GameCard[] array, final int n) {
        boolean b = false;
        for (int i = 0; i < n; ++i) {
            if (array[i].rank == 12) {
                b = true;
                break;
            }
        }
        return b;
    }

    /**
     * A straight needs at least five cards whose ranks fall by exactly one from array[0], with no
     * rank 12 among them. Example: 7,6,5,4,3 passes; 7,6,5,4,4 stops at the last card, so i < n
     * and the result is false.
     */
    private boolean isStraight(final GameCard[] array, final int n) {
        if (n >= 5) {
            int rank = array[0].rank;
            int i = 0;
            for (; i < n && rank == array[i].rank; rank--, i++) {
                if (array[i].rank == 12) {
                    return false;
                }
            }
            if (i >= n) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks four equal cards, or a chain of n3 such groups, plus one unselected card per group
     * picked from the end of the hand; clears marks and returns false when too few remain. search
     * uses it for type 7 with n3 = lastNum / 5.
     */
    private boolean checkFourWithSingle(final int n, final int n2, final int n3) {
        final int b = this.checkSameRank(n, n2, n3, 4);
        if (b == 0) {
            return false;
        }
        if (1 == b) {
            for (int i = this.m_nMyCardNum - 1; i >= 0; --i) {
                if (!this.m_pMyCard[i].selected) {
                    this.m_pMyCard[i].selected = true;
                    return true;
                }
            }
            this.clearMarks();
            return false;
        }
        if (this.markStraight(n2, n3, 4)) {
            int count = 0;
            for (int i = this.m_nMyCardNum - 1; i >= 0; --i) {
                if (!this.m_pMyCard[i].selected) {
                    ++count;
                    this.m_pMyCard[i].selected = true;
                    if (count == n3) {
                        break;
                    }
                }
            }
            if (count == n3) {
                return true;
            }
            this.clearMarks();
            return false;
        }
        return false;
    }

    /**
     * A pair straight has an even count of at least six, no joker and no rank 12, pairs covering
     * all n cards, and pair ranks falling by one. Example: 9,9,8,8,7,7 gives countGroups 3, 3 * 2
     * == 6, and ranks 9, 8, 7 are consecutive.
     */
    private boolean isPairStraight(final GameCard[] array, final int n) {
        boolean b = false;
        if (n >= 6 && n % 2 == 0 && !this.hasJoker(array, n) && !this.containsTwo(array, n)) {
            final int count = this.countGroups(array, n, 2);
            DebugLog.log("[IsManySame2].count=" + count);
            if (count != 0 && count * 2 == n) {
                b = this.isConsecutive(array, n, 2, 0);
            }
        }
        return b;
    }

    /**
     * Works like checkFourWithSingle but takes two extra cards per group of four, so a chain of n3
     * groups needs n3 * 2 extras; used for type 8 with n3 = lastNum / 6.
     */
    private boolean checkFourWithTwoSingles(final int n, final int n2, final int n3) {
        final int b = this.checkSameRank(n, n2, n3, 4);
        if (b == 0) {
            return false;
        }
        if (1 == b) {
            int count = 0;
            for (int i = this.m_nMyCardNum - 1; i >= 0; --i) {
                if (!this.m_pMyCard[i].selected) {
                    this.m_pMyCard[i].selected = true;
                    if (++count == 2) {
                        break;
                    }
                }
            }
            if (count == 2) {
                return true;
            }
            this.clearMarks();
            return false;
        }
        if (this.markStraight(n2, n3, 4)) {
            int count = 0;
            for (int i = this.m_nMyCardNum - 1; i >= 0; --i) {
                if (!this.m_pMyCard[i].selected) {
                    ++count;
                    this.m_pMyCard[i].selected = true;
                    if (count == n3 * 2) {
                        break;
                    }
                }
            }
            if (count == n3 * 2) {
                return true;
            }
            this.clearMarks();
            return false;
        }
        return false;
    }

    /**
     * Triple straight: at least six cards, a multiple of three, every card in leading triples
     * (countGroups gives 0 if one has rank 12), and triple ranks falling by one. Example:
     * 9,9,9,8,8,8 passes.
     */
    private boolean isTripleStraight(final GameCard[] array, final int n) {
        return n >= 6 && n % 3 == 0 && this.countGroups(array, n, 3) * 3 == n ? this.isConsecutive(array, n, 3, 0) : false;
    }

    /**
     * Marks four equal cards, or n3 such groups, plus one pair per group taken from the end of the
     * hand, a pair being two adjacent unselected cards of equal rank; used for type 9 with n3 =
     * lastNum / 6.
     */
    private boolean checkFourWithPair(final int n, final int n2, final int n3) {
        final int b = this.checkSameRank(n, n2, n3, 4);
        if (b == 0) {
            return false;
        }
        if (1 == b) {
            for (int i = this.m_nMyCardNum - 1; i > 0; --i) {
                if (!this.m_pMyCard[i].selected && !this.m_pMyCard[i - 1].selected
                        && this.m_pMyCard[i].rank == this.m_pMyCard[i - 1].rank) {
                    this.m_pMyCard[i].selected = true;
                    this.m_pMyCard[i - 1].selected = true;
                    return true;
                }
            }
            this.clearMarks();
            return false;
        }
        if (this.markStraight(n2, n3, 4)) {
            int count = 0;
            for (int i = this.m_nMyCardNum - 1; i > 0; --i) {
                if (!this.m_pMyCard[i].selected && !this.m_pMyCard[i - 1].selected
                        && this.m_pMyCard[i].rank == this.m_pMyCard[i - 1].rank) {
                    ++count;
                    this.m_pMyCard[i].selected = true;
                    this.m_pMyCard[i - 1].selected = true;
                    if (count == n3) {
                        break;
                    }
                }
            }
            if (count == n3) {
                return true;
            }
            this.clearMarks();
            return false;
        }
        return false;
    }

    // Consecutive triples, each carrying one single card
    private boolean isPlaneWithSingles(final GameCard[] array, final int n) {
        // The count must be at least 8 and a multiple of 4, one single for each triple.
        if (n >= 8 && n % 4 == 0) {
            int low = -1;
            int high = -1;
            int count = 0;
            // Steps through positions 0, 3, 6 and so on; a position that does not start a triple
            // is passed over without resetting the run.
            for (int i = 0; i < n - 2; i += 3) {
                if (this.isSameCard(array, i, 3)) {
                    // A triple of rank 12 or of jokers ends the test with false.
                    if (array[i].rank == 12 || array[i].suit >= 52) {
                        return false;
                    }
                    // low and high bound the ranks of the triples seen so far; each new triple
                    // must extend that range by one at either end.
                    if (high == -1) {
                        high = array[i].rank;
                        low = array[i].rank;
                    }
                    else if (array[i].rank == high + 1) {
                        ++high;
                    }
                    else {
                        if (array[i].rank != low - 1) {
                            // A break in the run starts a new run only while at least a quarter of
                            // the cards remain after this triple; otherwise the test fails.
                            if (n - (i + 3) >= n / 4) {
                                low = -1;
                                high = -1;
                                count = 0;
                                continue;
                            }
                            return false;
                        }
                        --low;
                    }
                    ++count;
                    // Finishes once the triples use three quarters of the cards. Example:
                    // 9,9,9,8,8,8,4,3 reaches count 2 at the 8s, 8 - 6 == 2, and the singles 4 and
                    // 3 differ, so the result is true.
                    if (n - count * 3 == count) {
                        // The remaining cards may not hold two adjacent cards of equal rank, so no
                        // single repeats another.
                        for (int j = count * 3; j < n - 1; ++j) {
                            if (array[j].rank == array[j + 1].rank) {
                                return false;
                            }
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Marks four equal cards plus two pairs taken from the end of the hand, clearing marks on
     * failure; for a chain markStraight first marks n3 groups of four. Used for type 10 with n3 =
     * lastNum / 8.
     */
    private boolean checkFourWithTwoPairs(final int n, final int n2, final int n3) {
        final int b = this.checkSameRank(n, n2, n3, 4);
        if (b == 0) {
            return false;
        }
        if (1 == b) {
            int count = 0;
            for (int i = this.m_nMyCardNum - 1; i > 0; --i) {
                if (!this.m_pMyCard[i].selected && !this.m_pMyCard[i - 1].selected
                        && this.m_pMyCard[i].rank == this.m_pMyCard[i - 1].rank) {
                    this.m_pMyCard[i].selected = true;
                    this.m_pMyCard[i - 1].selected = true;
                    if (++count == 2) {
                        break;
                    }
                }
            }
            if (count == 2) {
                return true;
            }
            this.clearMarks();
            return false;
        }
        if (this.markStraight(n2, n3, 4)) {
            int count = 0;
            for (int i = this.m_nMyCardNum - 1; i > 0; --i) {
                if (!this.m_pMyCard[i].selected && !this.m_pMyCard[i - 1].selected
                        && this.m_pMyCard[i].rank == this.m_pMyCard[i - 1].rank) {
                    ++count;
                    if (count == n3 * 2) {
                        break;
                    }
                    this.m_pMyCard[i].selected = true;
                    this.m_pMyCard[i - 1].selected = true;
                }
            }
            if (count == n3 * 2) {
                return true;
            }
            this.clearMarks();
            return false;
        }
        return false;
    }

    // Consecutive triples, each carrying one pair
    private boolean isPlaneWithPairs(final GameCard[] array, final int n) {
        boolean b = false;
        // Needs at least ten cards and a multiple of five, with the triples first: with count
        // leading triples, the rest must be count pairs, (n - 3 * count) / 2 == count, the triples
        // consecutive, and each later two-card slot a pair. Example: 9,9,9,8,8,8,5,5,4,4 gives
        // count 2, (10 - 6) / 2 == 2, and pairs at indices 6 and 8.
        if (n >= 10 && n % 5 == 0) {
            final int count = this.countGroups(array, n, 3);
            if ((n - count * 3) / 2 == count && this.isConsecutive(array, n, 3, count)) {
                for (int i = 0; i < count; ++i) {
                    if (!this.isSameCard(array, count * 3 + i * 2, 2)) {
                        return false;
                    }
                }
                b = true;
            }
        }
        return b;
    }

    /**
     * Marks four equal cards, or n3 such groups, plus one pair and one single per group, all from
     * the end of the hand; used for type 11 with n3 = lastNum / 7.
     */
    private boolean checkFourWithPairAndSingle(final int n, final int n2, final int n3) {
        final int b = this.checkSameRank(n, n2, n3, 4);
        if (b != 0) {
            if (1 == b) {
                // The pair is picked before the single, so the single never comes from a card the
                // pair took; both must be found.
                boolean pairFound = false;
                for (int i = this.m_nMyCardNum - 1; i > 0; --i) {
                    if (!this.m_pMyCard[i].selected && !this.m_pMyCard[i - 1].selected
                            && this.m_pMyCard[i].rank == this.m_pMyCard[i - 1].rank) {
                        this.m_pMyCard[i].selected = true;
                        this.m_pMyCard[i - 1].selected = true;
                        pairFound = true;
                        break;
                    }
                }
                boolean singleFound = false;
                for (int i = this.m_nMyCardNum - 1; i >= 0; --i) {
                    if (!this.m_pMyCard[i].selected) {
                        this.m_pMyCard[i].selected = true;
                        singleFound = true;
                        break;
                    }
                }
                if (pairFound && singleFound) {
                    return true;
                }
                this.clearMarks();
                return false;
            }
            if (this.markStraight(n2, n3, 4)) {
                int pairs = 0;
                for (int i = this.m_nMyCardNum - 1; i > 0; --i) {
                    if (!this.m_pMyCard[i].selected && !this.m_pMyCard[i - 1].selected
                            && this.m_pMyCard[i].rank == this.m_pMyCard[i - 1].rank) {
                        this.m_pMyCard[i].selected = true;
                        this.m_pMyCard[i - 1].selected = true;
                        if (++pairs == n3) {
                            break;
                        }
                    }
                }
                int singles = 0;
                for (int i = this.m_nMyCardNum - 1; i >= 0; --i) {
                    if (!this.m_pMyCard[i].selected) {
                        this.m_pMyCard[i].selected = true;
                        if (++singles == n3) {
                            break;
                        }
                    }
                }
                if (pairs == n3 && singles == n3) {
                    return true;
                }
                this.clearMarks();
                return false;
            }
        }
        return false;
    }

    /**
     * True when each of the first n cards has suit 52 or more; n = 0 also gives true, though
     * getCardType only calls it with 2.
     */
    private boolean isAllJokers(final GameCard[] array, final int n) {
        for (int i = 0; i < n; ++i) {
            if (array[i].suit < 52) {
                return false;
            }
        }
        return true;
    }

    /**
     * Delegates classification of raw card values to LaiziAI.
     */
    public int getCardTypeLaizi(final int[] cards) {
        return LaiziAI.getInstance().getCardTypeLaizi(cards);
    }

    /**
     * Builds a readable label for a card value for the debug log: a suit label from
     * GameCard.getSuit, then a rank label, with values 52 and 53 replaced by joker names. Rank r
     * maps to ranks[r + 2] up to rank 10 and to ranks[r - 11] above it, so rank 0 reads 3, rank 11
     * reads A and rank 12 reads 2. An out-of-range suit or rank leaves that part out.
     */
    public String getCardName(final int value) {
        new GameCard(1.0F).setValue(value);
        final int suit = GameCard.getSuit(value);
        final int rank = GameCard.getRank(value);
        final String[] suits = {" D", " C", " H", " S", " j", " J"};
        final String[] ranks = {"A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"};
        String s = "  ";
        if (suit >= 0 && suit < suits.length) {
            s = "  " + suits[suit];
        }
        if (rank >= 0 && rank < ranks.length) {
            s = new StringBuilder().append(s).append(ranks[rank + 3 > 13 ? rank - 11 : rank + 2]).toString();
        }
        if (value == 53) {
            s = "Red Joker";
        }
        else if (value == 52) {
            s = "Black Joker";
        }
        return s;
    }

    /**
     * Sorts the first n cards in GameCard's mode-0 order, the order the hand scans here work on.
     */
    public void sortCards(final GameCard[] cards, final int n) {
        GameCard.sortCards(cards, n, 0);
    }

    /**
     * Asks LaiziAI for the next tip against the previous play and reports whether one was found.
     * The hand and previous play go over as card values, a previous laizi card sending its
     * laiziValue unless that is negative. The search resumes from LaiziAI.mLastIdx and restarts
     * from 0 only when that returns null; updateIndex decides whether mLastIdx moves to the tip's
     * lastIdx. With no previous play nothing is searched, the result is false and, with
     * updateIndex set, mLastIdx returns to -1.
     */
    public boolean searchLaizi(final boolean updateIndex) {
        boolean result = false;
        DebugLog.log("SearchLaizi begin m_nCurSearch=" + this.m_nCurSearch + " m_nMyCardsNum=" + this.m_nMyCardNum
                + " GameRoom.getInstance().lastPos" + GameRoom.getInstance().lastPos);
        if (this.m_nMyCardNum >= 0) {
            final int[] handCards = new int[this.m_nMyCardNum];
            for (int i = 0; i < this.m_nMyCardNum; ++i) {
                handCards[i] = this.m_pMyCard[i].value;
                DebugLog.log("handCards[" + i + "]=" + this.getCardName(handCards[i]));
            }
            if (this.m_nCompareNum > 0) {
                final int[] prevCards = new int[this.m_nCompareNum];
                if (this.m_pCompareCard != null) {
                    for (int i = 0; i < this.m_nCompareNum; ++i) {
                        if (this.m_pCompareCard[i] != null) {
                            if (this.m_pCompareCard[i].laiziFlag) {
                                int value = this.m_pCompareCard[i].laiziValue;
                                if (value < 0) {
                                    value = this.m_pCompareCard[i].value;
                                }
                                prevCards[i] = value;
                                DebugLog.log("laizi prevCards[" + i + "]=" + this.getCardName(prevCards[i]));
                            }
                            else {
                                prevCards[i] = this.m_pCompareCard[i].value;
                                DebugLog.log("normal prevCards[" + i + "]=" + this.getCardName(prevCards[i]));
                            }
                        }
                    }
                }
                LaiziAI.mTipCards = LaiziAI.getInstance().findTip(handCards, prevCards, GameRoom.getInstance().lastPos, LaiziAI.mLastIdx);
                if (LaiziAI.mTipCards != null) {
                    DebugLog.log("LaiziAI.mTipCards.length" + LaiziAI.mTipCards.length);
                    // An empty tip array counts as no tip but, unlike null, does not trigger the
                    // restart from index 0.
                    if (LaiziAI.mTipCards.length > 0) {
                        if (updateIndex) {
                            DebugLog.log("LaiziAI.mTipCards[0].lastIdx" + LaiziAI.mTipCards[0].lastIdx);
                            LaiziAI.mLastIdx = LaiziAI.mTipCards[0].lastIdx;
                        }
                        result = true;
                    }
                }
                else {
                    // Nothing after the previous tip: search again from the start
                    LaiziAI.mTipCards = LaiziAI.getInstance().findTip(handCards, prevCards, GameRoom.getInstance().lastPos, 0);
                    if (LaiziAI.mTipCards == null) {
                        DebugLog.log("LaiziAI.mTipCards null");
                        if (updateIndex) {
                            LaiziAI.mLastIdx = -1;
                        }
                    }
                    else {
                        DebugLog.log("second LaiziAI.mTipCards.length" + LaiziAI.mTipCards.length);
                        if (LaiziAI.mTipCards.length > 0) {
                            if (updateIndex) {
                                LaiziAI.mLastIdx = LaiziAI.mTipCards[0].lastIdx;
                            }
                            result = true;
                        }
                    }
                }
                // Popped flags on the searcher's own card objects are cleared whatever the
                // outcome.
                this.clearPopup();
                DebugLog.log("SearchLaizi result=" + result);
            }
            else {
                this.clearPopup();
                if (updateIndex) {
                    LaiziAI.mLastIdx = -1;
                }
            }
        }
        return result;
    }

    /**
     * Checks whether the given card values form a valid play right now: the set must have a type
     * and either lead or beat the previous play through compareCards. At most 20 non-negative
     * values fit the buffer. Example: values -1, 30, 30 give a two-card set of equal values, which
     * is type 2.
     */
    public boolean checkTakeCard(final int[] cards, final int count, final boolean first) {
        final boolean result = false;
        this.initSameCards();
        int n = 0;
        // Negative entries are gaps and are skipped; n counts the real cards.
        for (int i = 0; i < cards.length; ++i) {
            if (cards[i] >= 0) {
                if (this.m_pSameCard[n] == null) {
                    this.m_pSameCard[n] = new GameCard(1.0F);
                }
                this.m_pSameCard[n].setValue(cards[i]);
                ++n;
            }
        }
        if (n > 0) {
            this.sortCards(this.m_pSameCard, n);
        }
        // With first set the comparison is skipped, so any set with a type is accepted when
        // leading.
        return this.getCardType(this.m_pSameCard, n) != 0
                && (first || this.compareCards(this.m_pSameCard, n, this.m_pCompareCard, this.m_nCompareNum) > 0) ? true : result;
    }

    /**
     * Lets LaiziAI judge a chosen set with laizi cards against the previous play, sent as values
     * the same way searchLaizi sends them; any non-null answer, stored in LaiziAI.mTipCards,
     * counts as valid.
     */
    public boolean checkTakeCardLaizi(final int[] cards, final int count, final boolean first, final int laizi) {
        final boolean result = false;
        DebugLog.log("checkTakeCardLaizi first=" + first + " count=" + count + " laizi=" + laizi + " m_nLastCardsNum=" + this.m_nCompareNum);
        final int firstFlag = first ? 1 : 0;
        int[] prevCards = null;
        // With no previous play prevCards stays null.
        if (this.m_nCompareNum > 0) {
            prevCards = new int[this.m_nCompareNum];
            if (this.m_pCompareCard != null) {
                for (int i = 0; i < this.m_nCompareNum; ++i) {
                    if (this.m_pCompareCard[i] != null) {
                        if (this.m_pCompareCard[i].laiziFlag) {
                            int value = this.m_pCompareCard[i].laiziValue;
                            if (value < 0) {
                                value = this.m_pCompareCard[i].value;
                            }
                            prevCards[i] = value;
                            DebugLog.log("prevCards[" + i + "]=" + this.getCardName(prevCards[i]));
                        }
                        else {
                            prevCards[i] = this.m_pCompareCard[i].value;
                        }
                    }
                }
            }
        }
        LaiziAI.mTipCards = LaiziAI.getInstance().checkTakeoutCard(cards, prevCards, laizi, firstFlag);
        return LaiziAI.mTipCards != null ? true : result;
    }

    /**
     * True when the n2 cards from index n share a rank; n2 of 0 or 1 gives true for any start
     * inside the array.
     */
    protected boolean isSameCard(final GameCard[] array, final int n, final int n2) {
        boolean b = false;
        DebugLog.log("[isSameCard]" + n + "/" + n2);
        // Bounds are checked against the array length, not a card count.
        if (n < array.length && n + n2 <= array.length) {
            final int rank = array[n].rank;
            DebugLog.log("[isSameCard.nWhat]=" + rank);
            for (int i = n + 1; i < n + n2; ++i) {
                DebugLog.log("[isSameCard.nWhat]=" + rank + "/" + array[i].rank);
                if (array[i].rank != rank) {
                    return false;
                }
            }
            b = true;
        }
        return b;
    }

    /**
     * Runs the same test as isTripleStraight, and through fillSequenceCards also writes the
     * triples' values into values.
     */
    protected boolean isTripleStraightWithValues(final GameCard[] array, final int n, final int[] values) {
        return n >= 6 && n % 3 == 0 && this.countGroups(array, n, 3) * 3 == n ? this.fillSequenceCards(array, n, 3, 0, values) : false;
    }

    /**
     * Classifies the first n cards as a play type, 0 for none, and sorts the array in place, so
     * callers' arrays change. Types from the checks below: 1 single, 2 pair or pair straight, 3
     * triple or triple straight, 4 straight, 5 triple with one card or plane with singles, 6
     * triple with pair or plane with pairs, 8 four equal plus two cards not a pair, 10 four plus
     * two pairs, 13 two jokers, 14 four equal, 15 five equal.
     */
    protected int getCardType(final GameCard[] array, final int n) {
        int type = 0;
        DebugLog.log("[GetCardType].cnCard=" + n);
        GameCard.sortCards(array, n, 1);
        // Sets of three or more whose first two values after the mode-1 sort are both above 51 get
        // type 0; so does an empty set, so an empty previous play is type 0.
        if (n <= 2 || array[0].value <= 51 || array[1].value <= 51) {
            GameCard.sortCards(array, n, 0);
            if (1 == n) {
                type = 1;
            }
            else if (2 == n) {
                if (this.isSameCard(array, 0, 2)) {
                    type = 2;
                }
                else if (this.isAllJokers(array, 2)) {
                    type = 13;
                }
            }
            else if (3 == n) {
                if (this.isSameCard(array, 0, 3)) {
                    type = 3;
                }
            }
            else if (4 == n) {
                if (this.isSameCard(array, 0, 4)) {
                    type = 14;
                }
                else if (this.isSameCard(array, 0, 3)) {
                    type = 5;
                }
            }
            else if (this.isStraight(array, n)) {
                type = 4;
            }
            else if (5 == n) {
                if (this.isSameCard(array, 0, 5)) {
                    type = 15;
                }
                else if (this.isSameCard(array, 0, 3) && this.isSameCard(array, 3, 2)) {
                    type = 6;
                }
                else if (this.isSameCard(array, 0, 2) && this.isSameCard(array, 2, 3)) {
                    // Move the triple in front of the pair
                    final int value = array[0].value;
                    final int value2 = array[1].value;
                    // The first two values are saved before the copy overwrites them. Example:
                    // 5,5,9,9,9 becomes 9,9,9,5,5.
                    for (int i = 0; i < 3; ++i) {
                        array[i].setValue(array[i + 2].value);
                    }
                    for (int i = 3; i < 5; ++i) {
                        array[i].setValue(i == 3 ? value : value2);
                    }
                    type = 6;
                }
            }
            else if (6 == n && this.isSameCard(array, 0, 4)) {
                if (!this.isSameCard(array, 4, 2)) {
                    type = 8;
                }
            }
            else if (n == 8 && this.isSameCard(array, 0, 4)) {
                if (!this.isSameCard(array, 4, 4) && this.isSameCard(array, 4, 2) && this.isSameCard(array, 6, 2)) {
                    type = 10;
                }
            }
            else if (n != 10 && n != 16 && n != 20 || !this.isSameCard(array, 0, 4)) {
                if (this.isPairStraight(array, n)) {
                    type = 2;
                }
                else if (this.isPlaneWithPairs(array, n)) {
                    type = 6;
                }
                else if (this.isTripleStraight(array, n)) {
                    type = 3;
                }
                else if (this.isPlaneWithSingles(array, n)) {
                    type = 5;
                }
            }
        }
        return type;
    }

    /**
     * Drops every result entry and the array itself; the next addSearchEntry or resetSearch
     * creates a fresh set.
     */
    public void releaseSearchResult() {
        if (this.m_pSearchResult != null) {
            for (int i = 0; i < this.m_pSearchResult.length; ++i) {
                if (this.m_pSearchResult[i].cards != null) {
                    for (int j = 0; j < this.m_pSearchResult[i].cards.length; ++j) {
                        this.m_pSearchResult[i].cards[j] = null;
                    }
                }
                this.m_pSearchResult[i] = null;
            }
            this.m_pSearchResult = null;
        }
    }

    /**
     * Makes the next search call rebuild its results and ensures the 17 result entries exist.
     */
    public void resetSearch() {
        this.m_bIsBackTrack = true;
        if (this.m_pSearchResult == null) {
            this.m_pSearchResult = new CardArray[17];
            for (int i = 0; i < 17; ++i) {
                this.m_pSearchResult[i] = new CardArray();
            }
        }
    }

    /**
     * Turns the first n cards into values, a laizi card giving its laiziValue unless that is
     * negative; null slots stay 0 and a null array gives null.
     */
    public int[] getCardIntValue(final GameCard[] cards, final int n) {
        int[] values;
        if (cards == null) {
            values = null;
        }
        else {
            values = new int[n];
            for (int i = 0; i < n; ++i) {
                if (cards[i] != null) {
                    if (cards[i].laiziFlag) {
                        int value = cards[i].laiziValue;
                        if (value < 0) {
                            value = cards[i].value;
                        }
                        values[i] = value;
                    }
                    else {
                        values[i] = cards[i].value;
                    }
                    DebugLog.log("getCardIntValue prevCards[" + i + "]=" + this.getCardName(values[i]) + " value=" + values[i]);
                }
            }
        }
        return values;
    }

    /**
     * Creates the 20 previous-play slots on the first call, or reuses them with state 1, each set
     * to value 54.
     */
    public void initCompareCards() {
        if (this.m_pCompareCard == null) {
            this.m_pCompareCard = new GameCard[20];
            for (int i = 0; i < this.m_pCompareCard.length; ++i) {
                this.m_pCompareCard[i] = new GameCard(1.0F);
                this.m_pCompareCard[i].setValue(54);
            }
        }
        else {
            for (int i = 0; i < this.m_pCompareCard.length; ++i) {
                this.m_pCompareCard[i].state = 1;
                this.m_pCompareCard[i].setValue(54);
            }
        }
    }

    /**
     * Prepares the 20-slot m_pSameCard buffer the same way initCompareCards prepares the
     * previous-play slots.
     */
    public void initSameCards() {
        if (this.m_pSameCard == null) {
            this.m_pSameCard = new GameCard[20];
            for (int i = 0; i < this.m_pSameCard.length; ++i) {
                this.m_pSameCard[i] = new GameCard(1.0F);
                this.m_pSameCard[i].setValue(54);
            }
        }
        else {
            for (int i = 0; i < this.m_pSameCard.length; ++i) {
                this.m_pSameCard[i].state = 1;
                this.m_pSameCard[i].setValue(54);
            }
        }
    }

    /**
     * Clears the popped flag on the searcher's own card objects, not on the room's hand cards.
     */
    protected void clearPopup() {
        for (int i = 0; i < this.m_nMyCardNum; ++i) {
            this.m_pMyCard[i].popped = false;
        }
    }

    /**
     * Drops the hand copies; initHandCards must run again before loadHandCards.
     */
    public void releaseHandCards() {
        if (this.m_pMyCard != null) {
            for (int i = 0; i < this.m_pMyCard.length; ++i) {
                this.m_pMyCard[i] = null;
            }
            this.m_pMyCard = null;
        }
    }

    /**
     * Sizes the hand buffer as the room's cardCount plus twice its resCardCount; slots start null
     * and loadHandCards creates their card objects.
     */
    protected void initHandCards() {
        this.m_pMyCard = null;
        this.m_pMyCard = new GameCard[GameRoom.getInstance().cardCount + GameRoom.getInstance().resCardCount
                + GameRoom.getInstance().resCardCount];
        DebugLog.log("[initHandCards].m_MyCards=" + this.m_pMyCard.length);
    }

    /**
     * Raises the room's hand cards named by the current LaiziAI tips and returns how many were
     * raised; LaiziAI.mTipCards must be non-null. Each tip's originallaizi value is matched
     * against hand cards that have a sprite; when islaizi is 1 the matched card also takes
     * replacelaizi as its laizi substitute and sort override. Each raised card stores its sprite's
     * position at that moment.
     */
    protected int popupSearchLaiziCards() {
        DebugLog.log("PopupSearchLaiziCards");
        final int length = LaiziAI.mTipCards.length;
        // The table's selection is cleared first so only the tipped cards end up raised.
        GameController.getInstance().getTableController().clearSelection();
        int count = 0;
        for (int i = 0; i < length; ++i) {
            final LaiziCardsInfoData data = LaiziAI.mTipCards[i];
            final int originallaizi = data.originallaizi;
            DebugLog.log("value[+i+]=" + data.originallaizi);
            DebugLog.log("cardname[+i+]=" + this.getCardName(data.originallaizi));
            for (int j = 0; j < GameRoom.getInstance().handCards.length; ++j) {
                DebugLog.log("hand value[+j+]=" + GameRoom.getInstance().handCards[j].value);
                // A card without a sprite is passed over, so only cards shown on the table are
                // raised.
                if (GameRoom.getInstance().handCards[j] != null && GameRoom.getInstance().handCards[j].sprite != null
                        && GameRoom.getInstance().handCards[j].value == originallaizi) {
                    GameRoom.getInstance().handCards[j].popped = true;
                    if (data.islaizi == 1) {
                        DebugLog.log("hand value[+j+]=" + data.replacelaizi);
                        GameRoom.getInstance().handCards[j].laiziFlag = true;
                        GameRoom.getInstance().handCards[j].sortValueOverride = data.replacelaizi;
                        GameRoom.getInstance().handCards[j].setLaiziValue(originallaizi, true, data.replacelaizi);
                    }
                    GameRoom.getInstance().handCards[j].positionX = (int) GameRoom.getInstance().handCards[j].sprite.getX();
                    GameRoom.getInstance().handCards[j].positionY = (int) GameRoom.getInstance().handCards[j].sprite.getY();
                    ++count;
                }
            }
        }
        // Advances the shared cursor as popupSearchCards does; with m_nSearch at 0 it stays 0.
        if (++this.m_nCurSearch >= this.m_nSearch) {
            this.m_nCurSearch = 0;
        }
        return count;
    }

    /**
     * Raises the room's hand cards whose values match result entry m_nCurSearch, returns how many
     * were raised, then moves the cursor on. It needs a prior search that returned true. Example:
     * with 3 entries and the cursor at 2, entry 2 is shown and the cursor wraps to 0, so repeated
     * calls cycle through all entries.
     */
    protected int popupSearchCards() {
        final CardArray result = this.m_pSearchResult[this.m_nCurSearch];
        GameController.getInstance().getTableController().clearSelection();
        int count = 0;
        for (int i = 0; i < result.slot; ++i) {
            final int value = result.getCard(i).value;
            for (int j = 0; j < GameRoom.getInstance().handCards.length; ++j) {
                // Matching is by value, so every room card with that value is raised.
                if (GameRoom.getInstance().handCards[j].value == value) {
                    GameRoom.getInstance().handCards[j].popped = true;
                    ++count;
                }
            }
        }
        if (++this.m_nCurSearch >= this.m_nSearch) {
            this.m_nCurSearch = 0;
        }
        return count;
    }

    /**
     * When m_bIsBackTrack is set, builds the list of hand plays that beat the previous play;
     * otherwise it reuses the last list, and reports whether any play exists. The previous type
     * picks a pattern helper, and each higher rank that fits becomes an entry keyed by its rank.
     * Chain length comes from the previous count: a type-5 play of 8 cards gives 8 / 4 = 2 triples
     * with one card each. Runs of four or more and the joker pair are then added and the entries
     * sorted.
     */
    public boolean search() {
        boolean result = false;
        DebugLog.log("[Search()] m_bFirstSearch" + this.m_bIsBackTrack + "/=m_nLastCardsNum" + this.m_nCompareNum + "/m_nMyCardsNum=" + this.m_nMyCardNum);
        final GameCard[] lastCards = this.m_pCompareCard;
        final int lastNum = this.m_nCompareNum;
        final int myNum = this.m_nMyCardNum;
        if (this.m_bIsBackTrack) {
            this.m_nSearch = 0;
            // getCardType sorts m_pCompareCard in place before the loops read lastCards[0]. With
            // no previous play the type is 0, the switch adds nothing, and only runs of four or
            // more and the joker pair can be offered.
            final int type = this.getCardType(lastCards, lastNum);
            DebugLog.log("nType = " + type);
            this.sortCards(this.m_pMyCard, this.m_nMyCardNum);
            // Marks are cleared after sorting so nothing from an earlier search leaks into the
            // first entry.
            this.clearMarks();
            switch (type) {
                case 1:
                    // Nothing is offered against a previous single of value 53.
                    if (lastCards[0].value != 53) {
                        int i = 0;
                        while (i < this.m_nMyCardNum) {
                            final int rank = this.m_pMyCard[i].rank;
                            DebugLog.log("lastCards[0].m_iWhat = " + lastCards[0].rank);
                            if (rank > lastCards[0].rank) {
                                // The single is marked only for addSearchEntry and unmarked right
                                // after; each rank gives one entry.
                                this.m_pMyCard[i].selected = true;
                                this.addSearchEntry(rank);
                                this.m_pMyCard[i].selected = false;
                                while (i < this.m_nMyCardNum && this.m_pMyCard[i].rank == rank) {
                                    ++i;
                                }
                                continue;
                            }
                            ++i;
                        }
                    }
                    break;
                case 2: {
                    int i = 0;
                    // Each case's loop limit keeps checkSameRank's look-ahead of group size minus
                    // one inside the hand.
                    while (i < this.m_nMyCardNum - 1) {
                        final int rank = this.m_pMyCard[i].rank;
                        // lastNum / 2 is the number of pairs: 1 for a plain pair, 3 for a six-card
                        // pair straight.
                        if (rank > lastCards[0].rank && this.checkPairPattern(i, rank, lastNum / 2)) {
                            this.addSearchEntry(rank);
                            while (i < myNum && this.m_pMyCard[i].rank == rank) {
                                ++i;
                            }
                            continue;
                        }
                        ++i;
                    }
                    break;
                }
                case 3: {
                    int i = 0;
                    while (i < this.m_nMyCardNum - 2) {
                        final int rank = this.m_pMyCard[i].rank;
                        if (rank > lastCards[0].rank && this.checkTriplePattern(i, rank, lastNum / 3)) {
                            this.addSearchEntry(rank);
                            while (i < myNum && this.m_pMyCard[i].rank == rank) {
                                ++i;
                            }
                            continue;
                        }
                        ++i;
                    }
                    break;
                }
                case 4:
                    // A straight needs at least as many hand cards as the previous one, and a
                    // joker cannot top it.
                    if (myNum >= lastNum) {
                        int i = 0;
                        while (i < myNum) {
                            final int rank = this.m_pMyCard[i].rank;
                            if (this.m_pMyCard[i].suit < 52 && rank > lastCards[0].rank && this.markSingleRuns(i, rank, lastNum, -1)) {
                                this.addSearchEntry(rank);
                                while (i < myNum && this.m_pMyCard[i].rank == rank) {
                                    ++i;
                                }
                                continue;
                            }
                            ++i;
                        }
                    }
                    break;
                case 5: {
                    int i = 0;
                    while (i < myNum - 3) {
                        final int rank = this.m_pMyCard[i].rank;
                        if (rank > lastCards[0].rank && this.checkTripleWithSingle(i, rank, lastNum / 4)) {
                            this.addSearchEntry(rank);
                            while (i < myNum && this.m_pMyCard[i].rank == rank) {
                                ++i;
                            }
                            continue;
                        }
                        ++i;
                    }
                    break;
                }
                case 6: {
                    int i = 0;
                    while (i < myNum - 4) {
                        final int rank = this.m_pMyCard[i].rank;
                        if (rank > lastCards[0].rank && this.checkTripleWithPair(i, rank, lastNum / 5)) {
                            this.addSearchEntry(rank);
                            while (i < myNum && this.m_pMyCard[i].rank == rank) {
                                ++i;
                            }
                            continue;
                        }
                        ++i;
                    }
                    break;
                }
                case 7: {
                    int i = 0;
                    while (i < myNum - 4) {
                        final int rank = this.m_pMyCard[i].rank;
                        if (rank > lastCards[0].rank && this.checkFourWithSingle(i, rank, lastNum / 5)) {
                            this.addSearchEntry(rank);
                            while (i < myNum && this.m_pMyCard[i].rank == rank) {
                                ++i;
                            }
                            continue;
                        }
                        ++i;
                    }
                    break;
                }
                case 8: {
                    int i = 0;
                    while (i < myNum - 5) {
                        final int rank = this.m_pMyCard[i].rank;
                        if (rank > lastCards[0].rank && this.checkFourWithTwoSingles(i, rank, lastNum / 6)) {
                            this.addSearchEntry(rank);
                            while (i < myNum && this.m_pMyCard[i].rank == rank) {
                                ++i;
                            }
                            continue;
                        }
                        ++i;
                    }
                    break;
                }
                case 9: {
                    int i = 0;
                    while (i < myNum - 5) {
                        final int rank = this.m_pMyCard[i].rank;
                        if (rank > lastCards[0].rank && this.checkFourWithPair(i, rank, lastNum / 6)) {
                            this.addSearchEntry(rank);
                            while (i < myNum && this.m_pMyCard[i].rank == rank) {
                                ++i;
                            }
                            continue;
                        }
                        ++i;
                    }
                    break;
                }
                case 10: {
                    int i = 0;
                    while (i < myNum - 7) {
                        final int rank = this.m_pMyCard[i].rank;
                        if (rank > lastCards[0].rank && this.checkFourWithTwoPairs(i, rank, lastNum / 8)) {
                            this.addSearchEntry(rank);
                            while (i < myNum && this.m_pMyCard[i].rank == rank) {
                                ++i;
                            }
                            continue;
                        }
                        ++i;
                    }
                    break;
                }
                case 11: {
                    int i = 0;
                    while (i < myNum - 6) {
                        final int rank = this.m_pMyCard[i].rank;
                        if (rank > lastCards[0].rank && this.checkFourWithPairAndSingle(i, rank, lastNum / 7)) {
                            this.addSearchEntry(rank);
                            while (i < myNum && this.m_pMyCard[i].rank == rank) {
                                ++i;
                            }
                            continue;
                        }
                        ++i;
                    }
                    break;
                }
                case 14: {
                    int i = 0;
                    while (i < myNum - 3) {
                        final int rank = this.m_pMyCard[i].rank;
                        // markGroupOfValue returns the run length, or 0 below four, so a longer
                        // run wins outright and an equal run must be higher. Example: a previous
                        // four of rank 7 (lastNum 4) against five cards of rank 3 gives count 5 >
                        // 4, so the 3s are offered.
                        final int count = this.markGroupOfValue(i, rank, 4);
                        if (count <= lastNum && (count != lastNum || rank <= lastCards[0].rank)) {
                            ++i;
                            continue;
                        }
                        this.addSearchEntry(rank);
                        while (i < myNum && this.m_pMyCard[i].rank == rank) {
                            ++i;
                        }
                    }
                    break;
                }
                case 15:
                    // Previous plays of five to eight equal cards are answered by runs at least
                    // that long with a higher rank.
                    this.searchAboveLast(lastCards, myNum, 5);
                    break;
                case 16:
                    this.searchAboveLast(lastCards, myNum, 6);
                    break;
                case 17:
                    this.searchAboveLast(lastCards, myNum, 7);
                    break;
                case 18:
                    this.searchAboveLast(lastCards, myNum, 8);
                    break;
                default:
                    break;
            }
            // Bombs beat every lower type
            if (type < 13) {
                int i = 0;
                while (i < myNum) {
                    final int rank = this.m_pMyCard[i].rank;
                    // Each run of four or more becomes an entry keyed count * 100 + rank; four
                    // cards of rank 9 give 400 + 9 = 409.
                    final int count = this.markGroupOfValue(i, rank, 4);
                    if (count >= 4) {
                        this.addSearchEntry(count * 100 + rank);
                        while (i < myNum && this.m_pMyCard[i].rank == rank) {
                            ++i;
                        }
                        continue;
                    }
                    ++i;
                }
            }
            // Both jokers together
            int jokers = 0;
            for (int i = 0; i < myNum; ++i) {
                if (this.m_pMyCard[i].suit >= 52) {
                    ++jokers;
                }
            }
            // Exactly two cards of suit 52 or more are marked together and keyed 1000, whatever
            // the previous type.
            if (jokers == 2) {
                this.clearMarks();
                for (int i = 0; i < myNum; ++i) {
                    if (this.m_pMyCard[i].suit >= 52) {
                        this.m_pMyCard[i].selected = true;
                    }
                }
                this.addSearchEntry(1000);
            }
            // Sorting by sortKey fixes the order popupSearchCards cycles through; the cursor goes
            // to -1 and the flag off, so later calls reuse this list until resetSearch.
            CardArray.sort(this.m_pSearchResult, this.m_nSearch);
            this.m_nCurSearch = -1;
            this.m_bIsBackTrack = false;
        }
        // No entry means the player can only pass.
        if (this.m_nSearch == 0) {
            DebugLog.log("[Pass()]");
        }
        else {
            // A fresh list starts at entry 0; a reused list keeps the cursor where the popups left
            // it.
            if (this.m_nCurSearch < 0) {
                this.m_nCurSearch = 0;
            }
            DebugLog.log("m_nCurSearch = " + this.m_nCurSearch + "/m_cnSearch=" + this.m_nSearch);
            this.clearPopup();
            result = true;
        }
        return result;
    }

    /**
     * Copies the values of the room's hand cards whose state is not 1 into m_pMyCard, creating
     * card objects as needed, and sets m_nMyCardNum to their number; initHandCards must have sized
     * m_pMyCard first. Marks set on these objects never touch the room's cards. Example: five room
     * cards with two at state 1 leave three copies and return 3.
     */
    protected int loadHandCards() {
        int count = 0;
        for (int i = 0; i < GameRoom.getInstance().handCards.length; ++i) {
            if (GameRoom.getInstance().handCards[i].state != 1) {
                if (this.m_pMyCard[count] == null) {
                    this.m_pMyCard[count] = new GameCard(1.0F);
                }
                this.m_pMyCard[count].setValue(GameRoom.getInstance().handCards[i].value);
                DebugLog.log("mMyCards[" + count + "] = " + this.m_pMyCard[count].value);
                ++count;
            }
        }
        this.m_nMyCardNum = count;
        DebugLog.log("[m_nMyCardNum] = " + this.m_nMyCardNum);
        return this.m_nMyCardNum != 0 ? count : 0;
    }

    /**
     * Forces a pass when the room says so, or when the player holds one card and the previous play
     * had more. Example: one card left against a previous pair gives 1 < 2, so the result is true.
     */
    public boolean checkPass() {
        DebugLog.log("[checkPass]" + GameRoom.getInstance().mustPass + "/" + GameRoom.getInstance().getSelfPlayer().getCardCount() + "/" + this.m_nCompareNum);
        return GameRoom.getInstance().mustPass
                || GameRoom.getInstance().getSelfPlayer().getCardCount() == 1 && GameRoom.getInstance().getSelfPlayer().getCardCount() < this.m_nCompareNum;
    }
}
