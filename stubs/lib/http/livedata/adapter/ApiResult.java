/*
 * Stand-in for the maker's LiveData call adapter library (lib.http.livedata.adapter): the result
 * wrapper named as a type argument in Api. Nothing calls those Api methods.
 */
package lib.http.livedata.adapter;

public class ApiResult<T> {
}
