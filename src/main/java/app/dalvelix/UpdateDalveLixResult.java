/*
 * Immutable pair of a success flag and a count, with value equality, a hash that agrees with it,
 * and a readable toString.
 */
package app.dalvelix;

/**
 * Value type compared on both isSuccess and pos; DalveLixCallback uses pos as the task badge
 * count.
 */
public final class UpdateDalveLixResult
{

    public final boolean isSuccess;
    public final int pos;

    public UpdateDalveLixResult(boolean flag, int i)
    {
        isSuccess = flag;
        pos = i;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;

        if (!(obj instanceof UpdateDalveLixResult))
            return false;

        UpdateDalveLixResult diaryresult = (UpdateDalveLixResult)obj;

        // The flag is compared first, and pos decides only when the flags match.
        if (isSuccess != diaryresult.isSuccess)
            return false;

        return pos == diaryresult.pos;
    }

    @Override
    public int hashCode()
    {
        // The hash is 31 times the flag hash plus the pos hash. For example, (true, 5) gives 1231
        // * 31 + 5 = 38166, since Boolean.hashCode(true) is 1231.
        int i = Boolean.hashCode(isSuccess) * 31;

        return Integer.hashCode(pos) + i;
    }

    @Override
    public String toString()
    {
        StringBuilder stringbuilder = new StringBuilder("UpdateDalveLixResult(isSuccess=");
        stringbuilder.append(isSuccess);
        stringbuilder.append(", pos=");
        stringbuilder.append(pos);
        stringbuilder.append(")");

        // For example, (true, 3) renders as UpdateDalveLixResult(isSuccess=true, pos=3).
        return stringbuilder.toString();
    }
}
