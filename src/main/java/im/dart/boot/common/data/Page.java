/*
 * Paging envelopes: Request carries a page number, a size and a query parameter, and Result.of
 * echoes that page and size back along with the rows and the total count.
 */
package im.dart.boot.common.data;

import java.util.List;

import lombok.Data;
import lombok.Value;

public class Page {

    @Data
    public static class Request<T> {
        private int page;
        private int size;
        private T param;
    }

    @Value
    public static class Result<T> {
        List<T> list;
        long total;
        int page;
        int size;

        public static <T> Result<T> of(List<T> list, long total, Request<T> request) {
            return new Result<>(list, total, request.getPage(), request.getSize());
        }
    }
}
