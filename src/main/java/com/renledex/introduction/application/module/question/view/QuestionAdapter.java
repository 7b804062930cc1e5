/*
 * ListView adapter for questions and answers that can colour every literal occurrence of a keyword
 * red. Rows reuse recycled views through a ViewHolder stored as the view tag. setHighlight
 * triggers a redraw so visible rows pick up the keyword. A null or empty list yields zero rows.
 */
package com.renledex.introduction.application.module.question.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renledex.introduction.application.R;
import com.renledex.introduction.application.module.question.model.QuestionData;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QuestionAdapter extends BaseAdapter {

    Context context;
    List<QuestionData> questions;
    String keyword;

    public QuestionAdapter(Context context, List<QuestionData> questions) {
        this.context = context;
        this.questions = questions;
    }

    @Override
    public int getCount() {
        // Null and empty lists both count as zero rows, so getView is not asked to bind a row for
        // them.
        return (questions == null || questions.isEmpty()) ? 0 : questions.size();
    }

    @Override
    public Object getItem(int position) {
        return getQuestion(position);
    }

    public QuestionData getQuestion(int position) {
        // For a non-empty list, an out-of-range position still throws from List.get.
        return (questions == null || questions.isEmpty()) ? null : questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as tag, so the findViewById lookups run
        // only once per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.question_list_item_view, null);
            holder = new ViewHolder();
            holder.answerView = (TextView) convertView.findViewById(R.id.answer_textView);
            holder.questionView = (TextView) convertView.findViewById(R.id.question_textView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set text on every bind, so a recycled row never keeps the previous item's
        // text or spans.
        if (keyword != null && keyword.length() > 0) {
            highlightText(keyword, getQuestion(position).question, holder.questionView);
            highlightText(keyword, getQuestion(position).answer, holder.answerView);
        } else {
            holder.questionView.setText(getQuestion(position).question);
            holder.answerView.setText(getQuestion(position).answer);
        }
        return convertView;
    }

    /**
     * Stores the keyword and asks the list to rebind; a null or empty keyword turns highlighting
     * off at the next bind.
     */
    public void setHighlight(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    /**
     * Wraps text in a spannable and adds a red span over each non-overlapping match, e.g.
     * keyword "ab" in "abcab" colours ranges 0-2 and 3-5. text must not be null.
     */
    public void highlightText(String keyword, String text, TextView textView) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // the keyword is matched literally, not as a regular expression
        Pattern p = Pattern.compile(Pattern.quote(keyword));
        Matcher m = p.matcher(text);
        while (m.find()) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at a
            // match's edges.
            style.setSpan(new ForegroundColorSpan(Color.RED), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(style);
    }

    static class ViewHolder {
        private TextView answerView;
        private TextView questionView;
    }
}
