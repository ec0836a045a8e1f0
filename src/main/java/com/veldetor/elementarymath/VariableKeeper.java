package com.veldetor.elementarymath;

/**
 * Static fields are shared by every instance and keep their values across activities.
 */
public class VariableKeeper {
    static int GradeSelection = 0; // stores the grade level the user selects
    static int DifficultySelection = 0; // stores the difficulty the user selects
    static int NumberOfCorrectQuestions; // stores the number of correct questions the user gets
    static int NumberOfQuestionsAnswered; // stores the number of questions the user answers
}
