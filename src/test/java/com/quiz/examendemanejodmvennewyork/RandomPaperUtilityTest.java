/*
 * A plain JUnit test without Robolectric. It checks that getSequenceOfQuestionNumbers(n) gives
 * each of 1 to n once and nothing for 0, and that getPaper and getFlashcardsPaper only name test_1
 * to test_16 and flashcards_1 to flashcards_10.
 */
package com.quiz.examendemanejodmvennewyork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RandomPaperUtilityTest {

    private static Set<String> names(String prefix, int count) {
        Set<String> names = new HashSet<>();
        for (int i = 1; i <= count; i++) {
            names.add(prefix + i);
        }
        return names;
    }

    @Test
    public void sequencesArePermutationsAndPapersStayWithinTheirNames() {
        RandomPaperUtility utility = new RandomPaperUtility();

        List<Integer> sequence = new ArrayList<>(utility.getSequenceOfQuestionNumbers(20));
        // Sorting a copy turns the permutation check into an index check: position i must hold i +
        // 1.
        Collections.sort(sequence);
        for (int i = 0; i < 20; i++) {
            assertEquals(i + 1, (int) sequence.get(i));
        }
        assertEquals(20, sequence.size());
        assertTrue(utility.getSequenceOfQuestionNumbers(0).isEmpty());

        // Two thousand draws reach every name and nothing else.
        Set<String> papers = new HashSet<>();
        Set<String> flashcards = new HashSet<>();
        for (int i = 0; i < 2000; i++) {
            papers.add(utility.getPaper());
            flashcards.add(utility.getFlashcardsPaper());
        }
        // Set equality fails both on a name never drawn and on one outside the range; 2000 draws
        // make a missed name unlikely if draws are uniform.
        assertEquals(names("test_", 16), papers);
        assertEquals(names("flashcards_", 10), flashcards);
    }
}
