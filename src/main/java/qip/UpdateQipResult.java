/*
 * Immutable value of a code and a success flag, with equality on both fields, a hash that agrees
 * with it, and a readable toString.
 */
package qip;

public final class UpdateQipResult
{

    public final int code;
    public final boolean isSuccess;

    public UpdateQipResult(int i, boolean flag)
    {
        code = i;
        isSuccess = flag;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;

        if (!(obj instanceof UpdateQipResult))
            return false;

        UpdateQipResult qipresult = (UpdateQipResult)obj;

        // The code is compared first, and the flag decides only when the codes match.
        if (code != qipresult.code)
            return false;

        return isSuccess == qipresult.isSuccess;
    }

    @Override
    public int hashCode()
    {
        // The hash is 31 times the code hash plus the flag hash. For example, (2, false) gives 2 *
        // 31 + 1237 = 1299.
        int i = Integer.hashCode(code) * 31;

        return Boolean.hashCode(isSuccess) + i;
    }

    @Override
    public String toString()
    {
        StringBuilder stringbuilder = new StringBuilder("UpdateQipResult(code=");
        stringbuilder.append(code);
        stringbuilder.append(", isSuccess=");
        stringbuilder.append(isSuccess);
        stringbuilder.append(")");

        // For example, (2, false) renders as UpdateQipResult(code=2, isSuccess=false).
        return stringbuilder.toString();
    }
}
