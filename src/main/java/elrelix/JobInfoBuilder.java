/*
 * Builds a WorkSpecRequest from the builder's id, spec and tag, but throws when backoff criteria
 * are set together with the spec's constraints flag c.
 */
package elrelix;

public final class JobInfoBuilder extends JobBuilderBase {
    public JobInfoBuilder(Class cls) {
        super(cls);
    }

    @Override
    public final JobRequest buildRequest() {
        if (!this.backoffCriteriaSet || !this.spec.constraints.c) {
            return new WorkSpecRequest(this.id, this.spec, this.tag);
        }
        throw new IllegalArgumentException("Cannot set backoff criteria on an idle mode job");
    }

    @Override
    public final JobBuilderBase thisBuilder() {
        return this;
    }
}
