<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<p><spring:message code="ingreso.salida" /></p>
<p><a href="${ctx}/ingresar"><spring:message code="ingreso.ingresar" /></a></p>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
