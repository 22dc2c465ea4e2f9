/*
 * Checks how ResponseParser reads reply envelopes of status, msg and data. Status 1 is success and
 * msg is the message. Lists and objects are read from data. Text that is not JSON counts as a
 * failure with a fixed parse-error message.
 */
package com.drareNix.tingche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drareNix.tingche.bean.User;
import com.drareNix.tingche.bean.RecordBean;
import com.drareNix.tingche.utils.ResponseParser;

import org.junit.Test;

import java.util.List;

/** How the older screens read the server's replies. */
public class ResponseParserTest {

    private final ResponseParser parser = ResponseParser.getInstance();

    @Test
    public void statusOneIsSuccessAndMsgIsTheMessage() {
        assertTrue(parser.isSuccess("{\"status\":1,\"msg\":\"ok\",\"data\":\"0\"}"));
        // Any status other than 1, here 199, is a failure, and msg is still readable.
        assertFalse(parser.isSuccess("{\"status\":199,\"msg\":\"签名错误\",\"data\":null}"));
        assertEquals("签名错误", parser.getMessage("{\"status\":199,\"msg\":\"签名错误\",\"data\":null}"));
        // A non-JSON body gives false from isSuccess rather than throwing, and getErrorMessage
        // falls back to the fixed text.
        assertFalse(parser.isSuccess("<html>502</html>"));
        assertEquals("数据解析失败", parser.getErrorMessage("<html>502</html>"));
    }

    @Test
    public void listsComeFromDataOrItsList() {
        String plain = "{\"status\":1,\"msg\":\"ok\",\"data\":[{\"payment\":\"5.00\",\"remarks\":\"a\"},{\"payment\":\"2.00\",\"remarks\":\"b\"}]}";
        List<RecordBean> l = parser.parseList(plain, RecordBean[].class);
        assertEquals(2, l.size());
        assertEquals("b", l.get(1).getRemarks());
        String paged = "{\"status\":1,\"msg\":\"ok\",\"data\":{\"sumNumber\":1,\"list\":[{\"payment\":\"1.00\"}]}}";
        // When data is an object, parseList reads its list array, whether or not the "list" key is
        // passed.
        assertEquals(1, parser.parseList(paged, RecordBean[].class).size());
        assertEquals(1, parser.parseList(paged, RecordBean[].class, "list").size());
        // Null data gives an empty list, not null.
        assertTrue(parser.parseList("{\"status\":1,\"msg\":\"ok\",\"data\":null}", RecordBean[].class).isEmpty());
    }

    @Test
    public void objectsComeFromDataOfAReplyOrFromPlainJson() {
        String reply = "{\"status\":1,\"msg\":\"ok\",\"data\":{\"hyid\":\"10001\",\"zhye\":\"88.50\"}}";
        assertEquals("88.50", ((User) parser.parse(reply, User.class)).getZhye());
        // fromJson on a whole reply still finds hyid inside data. Given plain JSON, it reads the
        // object itself.
        assertEquals("10001", ((User) parser.fromJson(reply, User.class)).getHyid());
        assertEquals("10002", ((User) parser.fromJson("{\"hyid\":\"10002\"}", User.class)).getHyid());
        // A reply with status 0 and null data gives null rather than an empty object.
        assertNull(parser.parseObject("{\"status\":0,\"msg\":\"x\",\"data\":null}", User.class));
    }
}
