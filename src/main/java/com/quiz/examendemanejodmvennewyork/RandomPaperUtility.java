package com.quiz.examendemanejodmvennewyork;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Builds random table names and shuffled question orders.
 */
public class RandomPaperUtility {

   public String getPaper() {
        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt(16) + 1;

        // Yields "test_1" to "test_16", the same sixteen tables the learning sets use.
        String paper = "test_"+randomNum;
        return paper;
   }
   public String getFlashcardsPaper(){

       Random rand = new Random();

       // nextInt is normally exclusive of the top value,
       // so add 1 to make it inclusive
       int randomNum = rand.nextInt(10) + 1;

       // Yields "flashcards_1" to "flashcards_10".
       String paper = "flashcards_"+randomNum;
       return paper;
   }

    /**
     * Returns 1..totalQuestions in random order; for 3 it could give [2, 3, 1]. A count of zero or
     * less gives an empty list.
     */
    public ArrayList<Integer> getSequenceOfQuestionNumbers(int totalQuestions) {
        ArrayList<Integer> list = new ArrayList<Integer>();
        for(int counter=0;counter<totalQuestions;) {
            list.add(++counter);
        }
        Collections.shuffle(list);
        return list;
    }
}
