/*
 * Opens the survey list from the menu, taps the first of the three surveys and checks the result
 * screen. Questions are grouped into sections by title. Each question's answers appear as three
 * text columns (answer, total and percent), each a heading, a rule line and one value per line.
 */
package com.zallelia.evetproivet.Fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.zallelia.evetproivet.Activity.MainActivity;
import com.zallelia.evetproivet.Activity.MainSurveyResultDetailActivity;
import com.zallelia.evetproivet.AppTest;
import com.zallelia.evetproivet.R;

import org.junit.Test;

public class MainSurveyResultListFragmentTest extends AppTest {

    @Test
    public void surveysResultsCountAndShareTheAnswers() {
        MainActivity activity = fromMenu(R.string.menu_surveys);
        ListView surveys = loaded(activity, R.id.lvMainSurveyResult);
        assertEquals(3, surveys.getAdapter().getCount());
        assertEquals("Müşteri Memnuniyet Anketi", text(row(surveys, 0), R.id.lblRowMainSurveyName));

        // The click passes a null view and position 0, the first survey by id.
        surveys.performItemClick(null, 0, 0);
        MainSurveyResultDetailActivity detail = next(activity);
        ListView results = loaded(detail, R.id.surveyDetailListView);
        // The adapter also indexes sections; they are the question titles in order, Genel then
        // Hizmet.
        assertArrayEquals(new Object[]{"Genel", "Hizmet"}, ((SectionIndexer) results.getAdapter()).getSections());
        assertEquals(4, results.getAdapter().getCount());

        // 60 answers: 30, 16, 8 and 6 of them
        View first = row(results, 0);
        assertEquals("Genel", text(first, R.id.header_title));
        assertEquals("1-Kliniğimizden genel olarak memnun musunuz?", text(first, R.id.questionTextView));
        assertEquals("Answer\n───\nÇok memnunum\nMemnunum\nKararsızım\nMemnun değilim\n", text(first, R.id.answerTextView));
        assertEquals("Total\n─\n30\n16\n8\n6\n", text(first, R.id.totalTextView));
        // Percentages are each total over all 60 answers, to two decimals: 30 / 60 gives 50.00, 16
        // / 60 = 26.666... gives 26.67, 8 / 60 gives 13.33.
        assertEquals("Percent\n──\n50.00\n26.67\n13.33\n10.00\n", text(first, R.id.percentTextView));
        // Row 2 is the first question of the Hizmet section, so its number starts again at 1.
        assertEquals("1-Randevu saatine uyuldu mu?", text(row(results, 2), R.id.questionTextView));
    }
}
