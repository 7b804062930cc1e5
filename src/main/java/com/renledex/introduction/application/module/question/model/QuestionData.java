/*
 * One question with its answer and tid, held in public fields that are set directly.
 */
package com.renledex.introduction.application.module.question.model;

public class QuestionData {
    public String question;
    public String answer;
    public String tid;
    public QuestionData(){

    }
}
